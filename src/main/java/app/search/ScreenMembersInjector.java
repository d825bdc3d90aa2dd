/*
 * Fills the injected fields of a GlobalSearchFragment from seven providers. injectMembers sets no
 * Android injector and only calls its own static setters, each of which writes one field. One
 * provider is passed through unresolved, and most setter names differ from the fields they write.
 */
package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionManager;
import app.servicenow.ReleaseCodename;
import theme.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreenMembersInjector implements MembersInjector<GlobalSearchFragment> {
  private final Provider<AnalyticsTracker> analyticsLoggerProvider;
  private final Provider<ReleaseCodename> searchConfigProvider;
  /**
   * Kept as a Provider and handed on as one; injectMembers never calls get on it.
   */
  private final Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider;
  private final Provider<PermissionManager> permissionHelperProvider;
  private final Provider<SearchEditTextPaddingUpdater> searchPaddingManagerProvider;
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScreenMembersInjector(Provider<AnalyticsTracker> analyticsLoggerProvider, Provider<ReleaseCodename> searchConfigProvider, Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider, Provider<PermissionManager> permissionHelperProvider, Provider<SearchEditTextPaddingUpdater> searchPaddingManagerProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.searchConfigProvider = searchConfigProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.searchPaddingManagerProvider = searchPaddingManagerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GlobalSearchFragment> create(Provider<AnalyticsTracker> analyticsLoggerProvider, Provider<ReleaseCodename> searchConfigProvider, Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider, Provider<PermissionManager> permissionHelperProvider, Provider<SearchEditTextPaddingUpdater> searchPaddingManagerProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScreenMembersInjector(analyticsLoggerProvider, searchConfigProvider, appseeAnalyticsTrackerProvider, permissionHelperProvider, searchPaddingManagerProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchFragment instance) {
    injectAnalytics(instance, analyticsLoggerProvider.get());
    injectNavigator(instance, searchConfigProvider.get());
    // The Provider itself is passed, so the tracker is resolved later by the fragment, not at
    // injection time.
    injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
    injectDeepLinks(instance, permissionHelperProvider.get());
    injectState(instance, searchPaddingManagerProvider.get());
    injectViewState(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * Writes the analyticsLogger field.
   */
  public static void injectAnalytics(
          GlobalSearchFragment instance, AnalyticsTracker analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  /**
   * Writes the ReleaseCodename value into the searchConfig field.
   */
  public static void injectNavigator(GlobalSearchFragment instance, ReleaseCodename searchConfig) {
    instance.searchConfig = searchConfig;
  }

  public static void injectAnalyticsProvider(
          GlobalSearchFragment instance,
          javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTrackerProvider;
  }

  /**
   * Writes the permission manager into the permissionHelper field.
   */
  public static void injectDeepLinks(GlobalSearchFragment instance, PermissionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Writes the padding updater into the searchPaddingManager field.
   */
  public static void injectState(
          GlobalSearchFragment instance, SearchEditTextPaddingUpdater searchPaddingManager) {
    instance.searchPaddingManager = searchPaddingManager;
  }

  /**
   * Writes the theme LiveData into themeColorsLiveData; the setter does not observe it.
   */
  public static void injectViewState(
          GlobalSearchFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(
          GlobalSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
