package app.injection3;

import tt.e;

public final class PresenterFactory implements e<PerformanceTrackerFacade> {
  private final gv.a<TraceRouter> traceRouterProvider;
  private final gv.a<DebugDrawerRepository> debugDrawerRepositoryProvider;

  public PresenterFactory(gv.a<TraceRouter> traceRouterProvider,
      gv.a<DebugDrawerRepository> debugDrawerRepositoryProvider) {
    this.traceRouterProvider = traceRouterProvider;
    this.debugDrawerRepositoryProvider = debugDrawerRepositoryProvider;
  }

  public static PresenterFactory create(gv.a<TraceRouter> traceRouterProvider,
      gv.a<DebugDrawerRepository> debugDrawerRepositoryProvider) {
    return new PresenterFactory(traceRouterProvider, debugDrawerRepositoryProvider);
  }

  public static PerformanceTrackerFacade newInstance(rt.a<TraceRouter> traceRouter,
      DebugDrawerRepository debugDrawerRepository) {
    return new PerformanceTrackerFacade(traceRouter, debugDrawerRepository);
  }

  @Override // tt.e, gv.a
  public PerformanceTrackerFacade get() {
    // newInstance takes an rt.a<TraceRouter>, so the router provider goes through tt.d.a instead
    // of being resolved here; the repository is resolved at each call.
    return newInstance(tt.d.a(traceRouterProvider), debugDrawerRepositoryProvider.get());
  }
}
