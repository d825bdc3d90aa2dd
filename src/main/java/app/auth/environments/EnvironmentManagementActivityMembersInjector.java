/*
 * Fills twelve fields of an EnvironmentManagementActivity from twelve providers. The constructor
 * and create store the providers in one fixed order. injectMembers resolves them in that order and
 * hands each value to a static setter that writes one activity field. The exception is the
 * bravoTecEnabled flag: its Provider is stored unresolved, so the activity reads the flag itself.
 * Several setter names differ from the fields they write, so check the setter body before changing
 * one.
 */
package app.auth.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import com.zennetec.mobilesky.utils.DeepLinkHandler;
import app.document.model.EnvironmentManager;
import app.push.NotificationPermissionHelper;
import app.resources2.OfflineModeController;

import theme.ActionHandler;
import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnvironmentManagementActivityMembersInjector implements MembersInjector<EnvironmentManagementActivity> {
  private final Provider<EnvironmentModel> environmentModelProvider;
  /**
   * Resolved into the activity's environmentErrorHandler field by injectConfigHolder.
   */
  private final Provider<ErrorDisplayHelper> environmentErrorHandlerProvider;
  /**
   * Resolved into environmentRepository by injectAccount.
   */
  private final Provider<EnvironmentManager> environmentRepositoryProvider;
  /**
   * Never resolved here; injectFlagProvider stores this Provider in the activity.
   */
  private final Provider<Boolean> bravoTecEnabledFlagProvider;
  /**
   * Resolved into environmentNavigator by injectCoordinator.
   */
  private final Provider<OfflineModeController> environmentNavigatorProvider;
  private final Provider<OfflineFeatureLifecycleObserver> offlineFeatureLifecycleObserverProvider;
  /**
   * Resolved into the activity's preferences field by injectUtils.
   */
  private final Provider<AppPreferences> preferencesProvider;
  /**
   * Resolved into pushNotificationPermissionHelper by injectTracker.
   */
  private final Provider<NotificationPermissionHelper> pushNotificationPermissionHelperProvider;
  /**
   * Resolved into deepLinkHandler by injectRouter.
   */
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * Resolved into the activity's themeSettings field by injectViewState.
   */
  private final Provider<ActionHandler> themeSettingsProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnvironmentManagementActivityMembersInjector(Provider<EnvironmentModel> environmentModelProvider, Provider<ErrorDisplayHelper> environmentErrorHandlerProvider, Provider<EnvironmentManager> environmentRepositoryProvider, Provider<Boolean> bravoTecEnabledFlagProvider, Provider<OfflineModeController> environmentNavigatorProvider, Provider<OfflineFeatureLifecycleObserver> offlineFeatureLifecycleObserverProvider, Provider<AppPreferences> preferencesProvider, Provider<NotificationPermissionHelper> pushNotificationPermissionHelperProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ActionHandler> themeSettingsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.environmentModelProvider = environmentModelProvider;
    this.environmentErrorHandlerProvider = environmentErrorHandlerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.bravoTecEnabledFlagProvider = bravoTecEnabledFlagProvider;
    this.environmentNavigatorProvider = environmentNavigatorProvider;
    this.offlineFeatureLifecycleObserverProvider = offlineFeatureLifecycleObserverProvider;
    this.preferencesProvider = preferencesProvider;
    this.pushNotificationPermissionHelperProvider = pushNotificationPermissionHelperProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeSettingsProvider = themeSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnvironmentManagementActivity> create(Provider<EnvironmentModel> environmentModelProvider, Provider<ErrorDisplayHelper> environmentErrorHandlerProvider, Provider<EnvironmentManager> environmentRepositoryProvider, Provider<Boolean> bravoTecEnabledFlagProvider, Provider<OfflineModeController> environmentNavigatorProvider, Provider<OfflineFeatureLifecycleObserver> offlineFeatureLifecycleObserverProvider, Provider<AppPreferences> preferencesProvider, Provider<NotificationPermissionHelper> pushNotificationPermissionHelperProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ActionHandler> themeSettingsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnvironmentManagementActivityMembersInjector(environmentModelProvider, environmentErrorHandlerProvider, environmentRepositoryProvider, bravoTecEnabledFlagProvider, environmentNavigatorProvider, offlineFeatureLifecycleObserverProvider, preferencesProvider, pushNotificationPermissionHelperProvider, deepLinkHandlerProvider, themeColorsLiveDataProvider, themeSettingsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnvironmentManagementActivity instance) {
    // Setters run in the order the providers were declared, one get() each. If any get() throws,
    // injection stops and every later field stays unset.
    injectEnvironmentModel(instance, environmentModelProvider.get());
    injectConfigHolder(instance, environmentErrorHandlerProvider.get());
    injectAccount(instance, environmentRepositoryProvider.get());
    // Because only the Provider is stored, unboxing the Boolean and any NullPointerException from
    // a null flag happen when the activity calls get(), not during injection.
    injectFlagProvider(instance, bravoTecEnabledFlagProvider);
    injectCoordinator(instance, environmentNavigatorProvider.get());
    injectOfflineObserver(instance, offlineFeatureLifecycleObserverProvider.get());
    injectUtils(instance, preferencesProvider.get());
    injectTracker(instance, pushNotificationPermissionHelperProvider.get());
    injectRouter(instance, deepLinkHandlerProvider.get());
    injectStateLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewState(instance, themeSettingsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * EnvironmentManagementActivity is in another package, so each field written by these setters
   * must be public.
   */
  public static void injectEnvironmentModel(EnvironmentManagementActivity instance,
      EnvironmentModel environmentModel) {
    instance.environmentModel = environmentModel;
  }

  public static void injectConfigHolder(EnvironmentManagementActivity instance,
      ErrorDisplayHelper environmentErrorHandler) {
    instance.environmentErrorHandler = environmentErrorHandler;
  }

  public static void injectAccount(EnvironmentManagementActivity instance,
      EnvironmentManager environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  /**
   * The activity holds the Provider and must call get() each time it needs the flag value.
   */
  public static void injectFlagProvider(EnvironmentManagementActivity instance,
      Provider<Boolean> bravoTecEnabledFlagProvider) {
    instance.bravoTecEnabledFlagProvider = bravoTecEnabledFlagProvider;
  }

  public static void injectCoordinator(EnvironmentManagementActivity instance,
      OfflineModeController environmentNavigator) {
    instance.environmentNavigator = environmentNavigator;
  }

  public static void injectOfflineObserver(EnvironmentManagementActivity instance,
      OfflineFeatureLifecycleObserver offlineFeatureLifecycleObserver) {
    instance.offlineFeatureLifecycleObserver = offlineFeatureLifecycleObserver;
  }

  /**
   * Stores the AppPreferences in the activity's preferences field.
   */
  public static void injectUtils(EnvironmentManagementActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(EnvironmentManagementActivity instance,
      NotificationPermissionHelper pushNotificationPermissionHelper) {
    instance.pushNotificationPermissionHelper = pushNotificationPermissionHelper;
  }

  public static void injectRouter(EnvironmentManagementActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectStateLiveData(EnvironmentManagementActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Stores the ActionHandler in the activity's themeSettings field.
   */
  public static void injectViewState(EnvironmentManagementActivity instance,
      ActionHandler themeSettings) {
    instance.themeSettings = themeSettings;
  }

  public static void injectViewModelFactory(EnvironmentManagementActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
