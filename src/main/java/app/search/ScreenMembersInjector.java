package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionManager;
import app.servicenow.ReleaseCodename;
import theme.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Static writers for GlobalSearchFragment fields, one field each, with no null checks. The names
 * differ from the fields: injectNavigator sets searchConfig, and injectDeepLinks sets
 * permissionHelper.
 */
public final class ScreenMembersInjector implements dagger.MembersInjector<GlobalSearchFragment> {

  public static void injectAnalytics(
          GlobalSearchFragment instance, AnalyticsTracker analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectNavigator(GlobalSearchFragment instance, ReleaseCodename searchConfig) {
    instance.searchConfig = searchConfig;
  }

  public static void injectAnalyticsProvider(
          GlobalSearchFragment instance,
          javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
    // Stores the provider object itself, not a value taken from it.
    instance.appseeAnalyticsTracker = appseeAnalyticsTrackerProvider;
  }

  public static void injectDeepLinks(GlobalSearchFragment instance, PermissionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectState(
          GlobalSearchFragment instance, SearchEditTextPaddingUpdater searchPaddingManager) {
    instance.searchPaddingManager = searchPaddingManager;
  }

  public static void injectViewState(
          GlobalSearchFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(
          GlobalSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
