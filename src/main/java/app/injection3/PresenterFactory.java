/*
 * Builds PerformanceTrackerFacade instances for Dagger, giving each one a lazily resolved
 * TraceRouter and a DebugDrawerRepository.
 */
package app.injection3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
public final class PresenterFactory implements Factory<PerformanceTrackerFacade> {
  private final Provider<TraceRouter> traceRouterProvider;
  private final Provider<DebugDrawerRepository> debugDrawerRepositoryProvider;

  public PresenterFactory(Provider<TraceRouter> traceRouterProvider,
      Provider<DebugDrawerRepository> debugDrawerRepositoryProvider) {
    this.traceRouterProvider = traceRouterProvider;
    this.debugDrawerRepositoryProvider = debugDrawerRepositoryProvider;
  }

  public static PresenterFactory create(Provider<TraceRouter> traceRouterProvider,
      Provider<DebugDrawerRepository> debugDrawerRepositoryProvider) {
    return new PresenterFactory(traceRouterProvider, debugDrawerRepositoryProvider);
  }

  /**
   * Taking a dagger.Lazy lets the facade put off creating the router, and everything the router is
   * built from, until it first asks for it.
   */
  public static PerformanceTrackerFacade newInstance(Lazy<TraceRouter> traceRouter,
      DebugDrawerRepository debugDrawerRepository) {
    return new PerformanceTrackerFacade(traceRouter, debugDrawerRepository);
  }

  /**
   * DoubleCheck.lazy caches the first value it gets, so each facade resolves its router at most
   * once; separate facades each resolve their own unless the provider itself is scoped.
   */
  @Override // Factory, Provider
  public PerformanceTrackerFacade get() {
    // newInstance takes an Lazy<TraceRouter>, so the router provider goes through DoubleCheck.a instead
    // of being resolved here; the repository is resolved at each call.
    return newInstance(DoubleCheck.lazy(traceRouterProvider), debugDrawerRepositoryProvider.get());
  }
}
