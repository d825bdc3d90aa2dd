/*
 * Builds PhoneCallResolver instances for Dagger. get() resolves the scheduler, intent factory and
 * package manager providers on every call and passes them to the resolver's constructor, together
 * with the tracker provider, which stays unresolved. Nothing is cached, so each get() yields a new
 * resolver.
 */
package app.analytics;

import android.content.pm.PackageManager;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.resources2.OfflineModeController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsClientFactory implements Factory<PhoneCallResolver> {
  private final Provider<AnalyticsEventTracker> analyticsProvider;

  private final Provider<OfflineModeController> schedulerProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public AnalyticsClientFactory(Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<OfflineModeController> schedulerProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  public static AnalyticsClientFactory create(
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<OfflineModeController> schedulerProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new AnalyticsClientFactory(analyticsProvider, schedulerProvider, intentFactoryProvider, packageManagerProvider);
  }

  /**
   * The tracker argument stays a Provider rather than an instance, so the resolver decides when,
   * and how often, to obtain a tracker. The other three dependencies are fixed when the resolver
   * is constructed.
   */
  public static PhoneCallResolver newInstance(
      Provider<AnalyticsEventTracker> analyticsProvider, OfflineModeController scheduler,
      IntentFactory intentFactory, PackageManager packageManager) {
    return new PhoneCallResolver(analyticsProvider, scheduler, intentFactory, packageManager);
  }

  @Override
  public PhoneCallResolver get() {
    // The resolved values go in the constructor's parameter order: scheduler, intent factory,
    // package manager.
    return newInstance(analyticsProvider, schedulerProvider.get(), intentFactoryProvider.get(), packageManagerProvider.get());
  }
}
