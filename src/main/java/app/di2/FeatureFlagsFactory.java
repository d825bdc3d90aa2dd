package app.di2;

import logging.FirebaseLogger;
import app.sources.AnalyticsConfig;

/**
 * Supplies a FirebaseLogger built from the AnalyticsConfig that is fetched on each get().
 */
public final class FeatureFlagsFactory implements tt.e<FirebaseLogger> {
  private final AppModule module;

  private final gv.a<AnalyticsConfig> analyticsConfigProvider;

  public FeatureFlagsFactory(AppModule module, gv.a<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  public static FeatureFlagsFactory create(AppModule module,
      gv.a<AnalyticsConfig> analyticsConfigProvider) {
    return new FeatureFlagsFactory(module, analyticsConfigProvider);
  }

  public static FirebaseLogger proxyProvide(AppModule instance, AnalyticsConfig analyticsConfig) {
    return tt.j.f(instance.createFirebaseLogger(analyticsConfig));
  }

  @Override
  public FirebaseLogger get() {
    // No logger is kept; every call goes back to createFirebaseLogger.
    return proxyProvide(module, analyticsConfigProvider.get());
  }
}
