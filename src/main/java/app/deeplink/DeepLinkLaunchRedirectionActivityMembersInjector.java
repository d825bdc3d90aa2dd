/*
 * Fills the injectable fields of a DeepLinkLaunchRedirectionActivity. injectMembers resolves nine
 * providers and writes each value into its activity field through a static setter, while the
 * analytics tracker goes in as its provider. The static setters can also be called one at a time
 * to set a single field without building the injector. The fields are independent assignments, so
 * their order matters only for which provider is called first.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.accessibility4.HashUtils;
import app.environment.EnvironmentStatusRepository;
import app.resources2.OfflineModeController;
import app.service.AccessStateController;
import app.servicenow.ServiceNowManager;

import javax.inject.Provider;
import popups.PopupVisibilityTracker;

import dagger.MembersInjector;
public final class DeepLinkLaunchRedirectionActivityMembersInjector implements MembersInjector<DeepLinkLaunchRedirectionActivity> {

  /**
   * The value is itself a Provider, which explains the doubled suffix. It reaches the activity
   * without being resolved.
   */
  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;

  /**
   * injectUiAnalytics writes its value into the activity's preferences presenter field.
   */
  private final Provider<AppseePreferencesPresenter> uiAnalyticsProvider;

  /**
   * This is the same DeepLinkParamsParser type that GsonConsumerFactory builds. injectRouter
   * stores it as deepLinkParamsDecoder.
   */
  private final Provider<DeepLinkParamsParser> routerProvider;

  /**
   * Holds an EnvironmentStatusRepository, despite the preferences name.
   */
  private final Provider<EnvironmentStatusRepository> preferencesProvider;

  private final Provider<HashUtils> hashUtilsProvider;

  /**
   * Holds an InstanceIdValidator, despite the settings name. injectSettings writes it to
   * instanceMatchChecker.
   */
  private final Provider<InstanceIdValidator> settingsProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<AccessStateController> accessStateControllerProvider;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider;

  /**
   * No argument is checked. A null provider fails with NullPointerException only when
   * injectMembers calls it, except analyticsProviderProvider, which is stored on the activity even
   * when it is null.
   */
  public DeepLinkLaunchRedirectionActivityMembersInjector(Provider<AnalyticsEventTracker> analyticsProviderProvider, Provider<AppseePreferencesPresenter> uiAnalyticsProvider, Provider<DeepLinkParamsParser> routerProvider, Provider<EnvironmentStatusRepository> preferencesProvider, Provider<HashUtils> hashUtilsProvider, Provider<InstanceIdValidator> settingsProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<AccessStateController> accessStateControllerProvider, Provider<ServiceNowManager> serviceNowManagerProvider, Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.hashUtilsProvider = hashUtilsProvider;
    this.settingsProvider = settingsProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.accessStateControllerProvider = accessStateControllerProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.popupVisibilityTrackerProvider = popupVisibilityTrackerProvider;
  }

  /**
   * Returns the injector through its MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<DeepLinkLaunchRedirectionActivity> create(Provider<AnalyticsEventTracker> analyticsProviderProvider, Provider<AppseePreferencesPresenter> uiAnalyticsProvider, Provider<DeepLinkParamsParser> routerProvider, Provider<EnvironmentStatusRepository> preferencesProvider, Provider<HashUtils> hashUtilsProvider, Provider<InstanceIdValidator> settingsProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<AccessStateController> accessStateControllerProvider, Provider<ServiceNowManager> serviceNowManagerProvider, Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider) {
    return new DeepLinkLaunchRedirectionActivityMembersInjector(analyticsProviderProvider, uiAnalyticsProvider, routerProvider, preferencesProvider, hashUtilsProvider, settingsProvider, offlineModeControllerProvider, accessStateControllerProvider, serviceNowManagerProvider, popupVisibilityTrackerProvider);
  }

  /**
   * Each call resolves nine providers afresh, in the order listed, and overwrites any values
   * already on the activity. If one provider throws, the fields assigned before it keep their new
   * values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(DeepLinkLaunchRedirectionActivity instance) {
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectHashUtils(instance, hashUtilsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectOfflineModeController(instance, offlineModeControllerProvider.get());
    injectAccessStateController(instance, accessStateControllerProvider.get());
    injectServiceNowManager(instance, serviceNowManagerProvider.get());
    injectPopupVisibilityTracker(instance, popupVisibilityTrackerProvider.get());
  }
  
  /**
   * Only this setter stores the Provider<...> wrapper rather than a resolved value, so the activity has
   * to call get() itself.
   */
  public static void injectAnalyticsProvider(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      Provider<AnalyticsEventTracker> provider) {
    // The activity type sits in another package, so this field and every field written below must
    // stay public for these assignments to compile.
    deepLinkLaunchRedirectionActivity.appseeAnalyticsTracker = provider;
  }
  
  public static void injectUiAnalytics(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      AppseePreferencesPresenter analyticsPreferencesPresenter) {
    deepLinkLaunchRedirectionActivity.appseePreferencesActivityPresenter = analyticsPreferencesPresenter;
  }
  
  /**
   * Writes deepLinkParamsDecoder. For most setters here the setter name and the activity field
   * name differ, so trace a value by its field name.
   */
  public static void injectRouter(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      DeepLinkParamsParser deepLinkParamsParser) {
    deepLinkLaunchRedirectionActivity.deepLinkParamsDecoder = deepLinkParamsParser;
  }
  
  public static void injectPreferences(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      EnvironmentStatusRepository environmentStatusRepository) {
    deepLinkLaunchRedirectionActivity.environmentStatusRepository = environmentStatusRepository;
  }
  
  public static void injectHashUtils(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      HashUtils hashUtils) {
    deepLinkLaunchRedirectionActivity.hashUtils = hashUtils;
  }
  
  public static void injectSettings(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      InstanceIdValidator instanceIdValidator) {
    // The target field is instanceMatchChecker.
    deepLinkLaunchRedirectionActivity.instanceMatchChecker = instanceIdValidator;
  }
  
  public static void injectOfflineModeController(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      OfflineModeController offlineModeController) {
    // The target field is offlineModeTracker.
    deepLinkLaunchRedirectionActivity.offlineModeTracker = offlineModeController;
  }
  
  public static void injectAccessStateController(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      AccessStateController accessStateController) {
    // The target field is zeroTrustAccessManager.
    deepLinkLaunchRedirectionActivity.zeroTrustAccessManager = accessStateController;
  }
  
  public static void injectServiceNowManager(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      ServiceNowManager serviceNowManager) {
    deepLinkLaunchRedirectionActivity.serviceNow = serviceNowManager;
  }
  
  public static void injectPopupVisibilityTracker(DeepLinkLaunchRedirectionActivity deepLinkLaunchRedirectionActivity,
      PopupVisibilityTracker popupVisibilityTracker) {
    // The target field is popupsVisibilityTracker, spelled with the extra s.
    deepLinkLaunchRedirectionActivity.popupsVisibilityTracker = popupVisibilityTracker;
  }
}
