/*
 * Creates a new SearchPerformanceTracker on each get call, wrapping the PerformanceTrackerFacade
 * taken from its single provider.
 */
package app.search;

import app.injection3.PerformanceTrackerFacade;

public final class SearchModelFactory implements dagger.internal.Factory<SearchPerformanceTracker> {

  private final javax.inject.Provider<PerformanceTrackerFacade> dataSourceProvider;

  public SearchModelFactory(javax.inject.Provider<PerformanceTrackerFacade> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static SearchModelFactory create(javax.inject.Provider<PerformanceTrackerFacade> dataSourceProvider) {
    return new SearchModelFactory(dataSourceProvider);
  }

  /**
   * Builds the tracker directly from a facade the caller already has.
   */
  public static SearchPerformanceTracker newInstance(PerformanceTrackerFacade uiHelper) {
    return new SearchPerformanceTracker(uiHelper);
  }

  @Override
  public SearchPerformanceTracker get() {
    return newInstance(dataSourceProvider.get());
  }
}
