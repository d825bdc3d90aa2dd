/*
 * Creates a FirebaseLogger by giving the module's createFirebaseLogger an AnalyticsConfig read
 * from the injected provider.
 */
package app.di2;

import logging.FirebaseLogger;
import app.sources.AnalyticsConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureFlagsFactory implements Factory<FirebaseLogger> {
  private final AppModule module;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  public FeatureFlagsFactory(AppModule module, Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  public static FeatureFlagsFactory create(AppModule module,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new FeatureFlagsFactory(module, analyticsConfigProvider);
  }

  /**
   * Throws NullPointerException if the module returns no logger, instead of injecting null.
   */
  public static FirebaseLogger proxyProvide(AppModule instance, AnalyticsConfig analyticsConfig) {
    return Preconditions.checkNotNullFromProvides(instance.createFirebaseLogger(analyticsConfig));
  }

  @Override
  public FirebaseLogger get() {
    // The config is fetched at call time, so a logger obtained later uses whatever config the
    // provider then returns.
    return proxyProvide(module, analyticsConfigProvider.get());
  }
}
