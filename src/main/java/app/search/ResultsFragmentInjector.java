package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.emptystate.EmptyStateViewFactory;
import app.injection3.PerformanceTrackerFacade;
import app.navigation.NavigationHandler;
import app.servicenow.ServiceNowManager;
import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import javax.inject.Provider;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Static writers for GlobalSearchResultsFragment fields, one field each, with no null checks. The
 * method names often differ from the fields they set, so check the assignment rather than the
 * name.
 */
public final class ResultsFragmentInjector implements dagger.MembersInjector<GlobalSearchResultsFragment> {

  public static void injectLogger(
          GlobalSearchResultsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAnalyticsProvider(
      GlobalSearchResultsFragment instance,
      javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
    // Stores the provider object itself rather than a tracker taken from it.
    instance.appseeAnalyticsTracker = appseeAnalyticsTrackerProvider;
  }

  public static void injectCoordinator(
          GlobalSearchResultsFragment instance, EmptyStateViewFactory emptyStateViewFactory) {
    instance.emptyStateViewFactory = emptyStateViewFactory;
  }

  public static void injectEventBus(
          GlobalSearchResultsFragment instance, NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }

  public static void injectIntentFactory(
          GlobalSearchResultsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * Despite this method's name, it writes the LiveData<Boolean> into isDark.
   */
  public static void injectLoadingState(
          GlobalSearchResultsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Sets mobileCardsPropertyProvider.
   */
  public static void injectExecutor(
          GlobalSearchResultsFragment instance, CompactModeSettings mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectDataSource(
          GlobalSearchResultsFragment instance, PerformanceTrackerFacade performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectRepository(GlobalSearchResultsFragment instance, ServiceNowManager serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * The field themeColors receives a Provider of ThemeColors. The LiveData<ThemeColors> goes to the
   * separate field themeColorsLiveData.
   */
  public static void injectNetworkConfig(
          GlobalSearchResultsFragment instance, Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectResultsLiveData(
          GlobalSearchResultsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(
          GlobalSearchResultsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
