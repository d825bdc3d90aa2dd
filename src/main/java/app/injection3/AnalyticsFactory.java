package app.injection3;

import com.zennetec.sdk.analytics.AppseePerformanceTracker;

import tt.e;

/**
 * Builds a new TraceRouter on every get(); nothing is cached here.
 */
public final class AnalyticsFactory implements e<TraceRouter> {
  private final gv.a<FirebaseTracker> firebaseTrackerProvider;
  private final gv.a<AppseePerformanceTracker> appseePerformanceTrackerProvider;

  public AnalyticsFactory(gv.a<FirebaseTracker> firebaseTrackerProvider,
      gv.a<AppseePerformanceTracker> appseePerformanceTrackerProvider) {
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.appseePerformanceTrackerProvider = appseePerformanceTrackerProvider;
  }

  public static AnalyticsFactory create(gv.a<FirebaseTracker> firebaseTrackerProvider,
      gv.a<AppseePerformanceTracker> appseePerformanceTrackerProvider) {
    return new AnalyticsFactory(firebaseTrackerProvider, appseePerformanceTrackerProvider);
  }

  public static TraceRouter newInstance(gv.a<FirebaseTracker> firebaseTrackerProvider,
      gv.a<AppseePerformanceTracker> appseePerformanceTrackerProvider) {
    return new TraceRouter(firebaseTrackerProvider, appseePerformanceTrackerProvider);
  }

  @Override // tt.e, gv.a
  public TraceRouter get() {
    // Both trackers stay as providers, so building a TraceRouter builds neither FirebaseTracker
    // nor the Appsee tracker; taking values from them is left to TraceRouter.
    return newInstance(firebaseTrackerProvider, appseePerformanceTrackerProvider);
  }
}
