/*
 * Builds TraceRouter instances for Dagger from two tracker providers.
 */
package app.injection3;

import com.zennetec.sdk.analytics.AppseePerformanceTracker;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AnalyticsFactory implements Factory<TraceRouter> {
  private final Provider<FirebaseTracker> firebaseTrackerProvider;
  private final Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider;

  public AnalyticsFactory(Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider) {
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.appseePerformanceTrackerProvider = appseePerformanceTrackerProvider;
  }

  public static AnalyticsFactory create(Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider) {
    return new AnalyticsFactory(firebaseTrackerProvider, appseePerformanceTrackerProvider);
  }

  public static TraceRouter newInstance(Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider) {
    return new TraceRouter(firebaseTrackerProvider, appseePerformanceTrackerProvider);
  }

  @Override // Factory, Provider
  public TraceRouter get() {
    // Neither provider is resolved here. Both go to TraceRouter as providers, so building a router
    // creates no tracker, and TraceRouter decides when, and how often, each tracker is fetched.
    // Every call builds a new router.
    return newInstance(firebaseTrackerProvider, appseePerformanceTrackerProvider);
  }
}
