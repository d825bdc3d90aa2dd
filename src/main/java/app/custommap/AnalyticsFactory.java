package app.custommap;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import dagger.internal.Factory;

/**
 * Factory for MapAnalyticsTracker injection.
 */

public final class AnalyticsFactory implements Factory<MapAnalyticsTracker> {

  private final Provider<AnalyticsEventTracker> trackerProvider;

  public AnalyticsFactory(Provider<AnalyticsEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MapAnalyticsTracker get() {
    // Hands over trackerProvider itself, not its get() result, so no tracker is obtained
    // when the MapAnalyticsTracker is built.
    return provide(trackerProvider);
  }

  public static AnalyticsFactory create(Provider<AnalyticsEventTracker> trackerProvider) {
    return new AnalyticsFactory(trackerProvider);
  }

  public static MapAnalyticsTracker provide(Provider<AnalyticsEventTracker> trackerProvider) {
    return new MapAnalyticsTracker(trackerProvider);
  }
}
