package app.search;

import app.document.model.GlobalSearchRepository;

/**
 * Each get() creates a new view model and pulls both dependencies from their providers at call
 * time.
 */
public final class SearchPresenterFactory implements tt.e<GlobalSearchSuggestionsViewModel> {

  private final gv.a<GlobalSearchRepository> sessionProvider;
  private final gv.a<SearchPerformanceTracker> presenterProvider;

  public SearchPresenterFactory(
      gv.a<GlobalSearchRepository> sessionProvider,
      gv.a<SearchPerformanceTracker> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SearchPresenterFactory create(
      gv.a<GlobalSearchRepository> sessionProvider,
      gv.a<SearchPerformanceTracker> presenterProvider) {
    return new SearchPresenterFactory(sessionProvider, presenterProvider);
  }

  public static GlobalSearchSuggestionsViewModel newInstance(
      GlobalSearchRepository globalSearchStateManager,
      SearchPerformanceTracker searchPerformanceTracker) {
    // The arguments must follow the constructor's order: repository first, then tracker.
    return new GlobalSearchSuggestionsViewModel(globalSearchStateManager, searchPerformanceTracker);
  }

  @Override
  public GlobalSearchSuggestionsViewModel get() {
    return newInstance(sessionProvider.get(), presenterProvider.get());
  }
}
