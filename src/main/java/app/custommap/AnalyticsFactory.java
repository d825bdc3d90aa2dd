package app.custommap;

import com.zennetec.sdk.analytics.AppseeTracker;

import dagger.internal.Factory;

/**
 * Factory for MapAnalyticsTracker injection.
 */

public final class AnalyticsFactory implements Factory<MapAnalyticsTracker> {

  private final gv.a<AppseeTracker> trackerProvider;

  public AnalyticsFactory(gv.a<AppseeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MapAnalyticsTracker get() {
    // Hands over trackerProvider itself, not its get() result, so no AppseeTracker is obtained
    // when the MapAnalyticsTracker is built.
    return provide(trackerProvider);
  }

  public static AnalyticsFactory create(gv.a<AppseeTracker> trackerProvider) {
    return new AnalyticsFactory(trackerProvider);
  }

  public static MapAnalyticsTracker provide(gv.a<AppseeTracker> trackerProvider) {
    return new MapAnalyticsTracker(trackerProvider);
  }
}
