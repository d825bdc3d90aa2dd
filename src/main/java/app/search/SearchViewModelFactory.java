package app.search;

import app.document.model.GlobalSearchRepository;
import app.eventactions.EventActionFactory;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;
import com.zennetec.mobilesky.ui.search.SearchViewModel;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;

/**
 * Creates a new SearchViewModel on every get(). Most dependencies are resolved at that call, but
 * two providers are passed through unresolved.
 */
public final class SearchViewModelFactory implements tt.e<SearchViewModel> {

  private final gv.a<GlobalSearchRepository> sessionProvider;

  private final gv.a<AnalyticsEventTracker> analyticsProvider;

  private final gv.a<ElapsedTimer> preferencesProvider;

  private final gv.a<PerformanceTrackerFacade> userProvider;

  private final gv.a<AnalyticsTracker> analyticsLoggerProvider;

  private final gv.a<DocumentRulesProcessor> networkProvider;

  private final gv.a<OfflineModeController> settingsProvider;

  private final gv.a<EventActionFactory> navigatorProvider;

  /**
   * repositoryProvider and cacheProvider have identical types. Swapping them still compiles, but
   * each value then reaches the other's constructor parameter.
   */
  private final gv.a<fu.u_2> repositoryProvider;

  private final gv.a<fu.u_2> cacheProvider;

  private final gv.a<ServiceNowManager> trackerProvider;

  private final gv.a<GeniusResultsPoller> deepLinkProvider;

  public SearchViewModelFactory(
      gv.a<GlobalSearchRepository> sessionProvider,
      gv.a<AnalyticsEventTracker> analyticsProvider,
      gv.a<ElapsedTimer> preferencesProvider,
      gv.a<PerformanceTrackerFacade> userProvider,
      gv.a<AnalyticsTracker> analyticsLoggerProvider,
      gv.a<DocumentRulesProcessor> networkProvider,
      gv.a<OfflineModeController> settingsProvider,
      gv.a<EventActionFactory> navigatorProvider,
      gv.a<fu.u_2> repositoryProvider,
      gv.a<fu.u_2> cacheProvider,
      gv.a<ServiceNowManager> trackerProvider,
      gv.a<GeniusResultsPoller> deepLinkProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.userProvider = userProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.trackerProvider = trackerProvider;
    this.deepLinkProvider = deepLinkProvider;
  }

  public static SearchViewModelFactory create(
      gv.a<GlobalSearchRepository> sessionProvider,
      gv.a<AnalyticsEventTracker> analyticsProvider,
      gv.a<ElapsedTimer> preferencesProvider,
      gv.a<PerformanceTrackerFacade> userProvider,
      gv.a<AnalyticsTracker> analyticsLoggerProvider,
      gv.a<DocumentRulesProcessor> networkProvider,
      gv.a<OfflineModeController> settingsProvider,
      gv.a<EventActionFactory> navigatorProvider,
      gv.a<fu.u_2> repositoryProvider,
      gv.a<fu.u_2> cacheProvider,
      gv.a<ServiceNowManager> trackerProvider,
      gv.a<GeniusResultsPoller> deepLinkProvider) {
    return new SearchViewModelFactory(
        sessionProvider,
        analyticsProvider,
        preferencesProvider,
        userProvider,
        analyticsLoggerProvider,
        networkProvider,
        settingsProvider,
        navigatorProvider,
        repositoryProvider,
        cacheProvider,
        trackerProvider,
        deepLinkProvider);
  }

  /**
   * The parameter order must match the SearchViewModel constructor exactly. The two fu.u_2
   * arguments are told apart only by their position.
   */
  public static SearchViewModel newInstance(
      GlobalSearchRepository globalSearchStateManager,
      gv.a<AnalyticsEventTracker> appseeAnalyticsProvider,
      gv.a<ElapsedTimer> preferencesProvider,
      PerformanceTrackerFacade userState,
      AnalyticsTracker analyticsProvider,
      DocumentRulesProcessor networkConfig,
      OfflineModeController settingsProvider,
      EventActionFactory navigator,
      fu.u_2 repository,
      fu.u_2 cacheManager,
      ServiceNowManager ssoManager,
      GeniusResultsPoller deepLinkHelper) {
    return new SearchViewModel(
        globalSearchStateManager,
        appseeAnalyticsProvider,
        preferencesProvider,
        userState,
        analyticsProvider,
        networkConfig,
        settingsProvider,
        navigator,
        repository,
        cacheManager,
        ssoManager,
        deepLinkHelper);
  }

  @Override
  public SearchViewModel get() {
    // analyticsProvider and preferencesProvider are handed over as providers, so get() is not
    // called on them here. The other ten providers are resolved with get() on every call.
    return newInstance(
        sessionProvider.get(),
        analyticsProvider,
        preferencesProvider,
        userProvider.get(),
        analyticsLoggerProvider.get(),
        networkProvider.get(),
        settingsProvider.get(),
        navigatorProvider.get(),
        repositoryProvider.get(),
        cacheProvider.get(),
        trackerProvider.get(),
        deepLinkProvider.get());
  }
}
