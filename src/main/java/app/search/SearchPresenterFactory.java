/*
 * Builds a GlobalSearchSuggestionsViewModel from a search repository and a performance tracker.
 * Each is read from its own provider on every get call, so each call yields a new view model.
 */
package app.search;

import app.document.model.GlobalSearchRepository;

public final class SearchPresenterFactory implements dagger.internal.Factory<GlobalSearchSuggestionsViewModel> {

  private final javax.inject.Provider<GlobalSearchRepository> sessionProvider;
  private final javax.inject.Provider<SearchPerformanceTracker> presenterProvider;

  public SearchPresenterFactory(
      javax.inject.Provider<GlobalSearchRepository> sessionProvider,
      javax.inject.Provider<SearchPerformanceTracker> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SearchPresenterFactory create(
      javax.inject.Provider<GlobalSearchRepository> sessionProvider,
      javax.inject.Provider<SearchPerformanceTracker> presenterProvider) {
    return new SearchPresenterFactory(sessionProvider, presenterProvider);
  }

  public static GlobalSearchSuggestionsViewModel newInstance(
      GlobalSearchRepository globalSearchStateManager,
      SearchPerformanceTracker searchPerformanceTracker) {
    return new GlobalSearchSuggestionsViewModel(globalSearchStateManager, searchPerformanceTracker);
  }

  @Override
  public GlobalSearchSuggestionsViewModel get() {
    // Argument order matters: the repository comes first and the tracker second, as newInstance
    // and the constructor expect. If the tracker provider builds new trackers, each view model
    // gets its own.
    return newInstance(sessionProvider.get(), presenterProvider.get());
  }
}
