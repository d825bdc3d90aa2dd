/*
 * Creates SearchViewModel instances from twelve providers. get resolves ten of them on each call.
 * It passes the AnalyticsEventTracker and ElapsedTimer providers through unresolved, so the view
 * model can ask them later. create and the constructor only store the providers, and nothing is
 * resolved until get runs.
 */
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

public final class SearchViewModelFactory implements dagger.internal.Factory<SearchViewModel> {

  private final javax.inject.Provider<GlobalSearchRepository> sessionProvider;

  /**
   * Handed to the view model as a Provider; get never calls get on it.
   */
  private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

  /**
   * Also passed on unresolved, because the view model takes a Provider of ElapsedTimer.
   */
  private final javax.inject.Provider<ElapsedTimer> preferencesProvider;

  private final javax.inject.Provider<PerformanceTrackerFacade> userProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsLoggerProvider;

  private final javax.inject.Provider<DocumentRulesProcessor> networkProvider;

  private final javax.inject.Provider<OfflineModeController> settingsProvider;

  private final javax.inject.Provider<EventActionFactory> navigatorProvider;

  /**
   * The first Scheduler provider. Its value becomes the ninth constructor argument, named
   * repository in newInstance.
   */
  private final javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> repositoryProvider;

  /**
   * The second Scheduler provider. Its value becomes the tenth argument, named cacheManager.
   * Swapping the two still compiles, so their order in get must be kept.
   */
  private final javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> cacheProvider;

  private final javax.inject.Provider<ServiceNowManager> trackerProvider;

  /**
   * Its poller becomes the last constructor argument, named deepLinkHelper in newInstance.
   */
  private final javax.inject.Provider<GeniusResultsPoller> deepLinkProvider;

  public SearchViewModelFactory(
      javax.inject.Provider<GlobalSearchRepository> sessionProvider,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ElapsedTimer> preferencesProvider,
      javax.inject.Provider<PerformanceTrackerFacade> userProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsLoggerProvider,
      javax.inject.Provider<DocumentRulesProcessor> networkProvider,
      javax.inject.Provider<OfflineModeController> settingsProvider,
      javax.inject.Provider<EventActionFactory> navigatorProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> repositoryProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> cacheProvider,
      javax.inject.Provider<ServiceNowManager> trackerProvider,
      javax.inject.Provider<GeniusResultsPoller> deepLinkProvider) {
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

  /**
   * Takes the same parameters in the same order as the constructor, including the two Scheduler
   * providers, and only stores them.
   */
  public static SearchViewModelFactory create(
      javax.inject.Provider<GlobalSearchRepository> sessionProvider,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ElapsedTimer> preferencesProvider,
      javax.inject.Provider<PerformanceTrackerFacade> userProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsLoggerProvider,
      javax.inject.Provider<DocumentRulesProcessor> networkProvider,
      javax.inject.Provider<OfflineModeController> settingsProvider,
      javax.inject.Provider<EventActionFactory> navigatorProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> repositoryProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> cacheProvider,
      javax.inject.Provider<ServiceNowManager> trackerProvider,
      javax.inject.Provider<GeniusResultsPoller> deepLinkProvider) {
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
   * The parameter order must match the SearchViewModel constructor exactly. The two Scheduler
   * arguments are told apart only by their position.
   */
  public static SearchViewModel newInstance(
      GlobalSearchRepository globalSearchStateManager,
      javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsProvider,
      javax.inject.Provider<ElapsedTimer> preferencesProvider,
      PerformanceTrackerFacade userState,
      AnalyticsTracker analyticsProvider,
      DocumentRulesProcessor networkConfig,
      OfflineModeController settingsProvider,
      EventActionFactory navigator,
      io.reactivex.rxjava3.core.Scheduler repository,
      io.reactivex.rxjava3.core.Scheduler cacheManager,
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
    // The ten providers are resolved here on each call, so every view model receives whatever
    // instances their scopes yield at that moment.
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
