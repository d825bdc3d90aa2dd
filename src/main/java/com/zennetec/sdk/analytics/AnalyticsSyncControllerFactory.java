/*
 * Resolves four of its five providers inside get() and passes them, together with the untouched
 * AnalyticsEventTracker provider, through newAppseeConsentHelper to the ConsentHelper constructor.
 * AnalyticsManagerFactory resolves ConsentHelper eagerly, so leaving the tracker unresolved on
 * this side is what lets the two classes refer to each other.
 */
package com.zennetec.sdk.analytics;

import app.servicenow.ServiceComponent;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a new ConsentHelper on each get(); the AnalyticsEventTracker is handed over as a
 * provider, not an instance.
 */
public final class AnalyticsSyncControllerFactory implements Factory<ConsentHelper> {
  private final Provider<AppseePropertiesRepository> propertiesProvider;

  /**
   * This factory never calls get() on it; the provider is handed to ConsentHelper as it is.
   */
  private final Provider<AnalyticsEventTracker> trackerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AppseePreferences> consentStoreProvider;

  private final Provider<ServiceComponent> componentProvider;

  public AnalyticsSyncControllerFactory(
      Provider<AppseePropertiesRepository> propertiesProvider,
      Provider<AnalyticsEventTracker> trackerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AppseePreferences> consentStoreProvider,
      Provider<ServiceComponent> componentProvider) {
    this.propertiesProvider = propertiesProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.consentStoreProvider = consentStoreProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public ConsentHelper get() {
    // The providers are resolved in this order: properties, repository, consent store, component.
    // The tracker provider sits second in the argument list but is passed without resolving.
    return newAppseeConsentHelper(
        propertiesProvider.get(),
        trackerProvider,
        analyticsRepositoryProvider.get(),
        consentStoreProvider.get(),
        componentProvider.get());
  }

  public static AnalyticsSyncControllerFactory create(
      Provider<AppseePropertiesRepository> propertiesProvider,
      Provider<AnalyticsEventTracker> trackerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AppseePreferences> consentStoreProvider,
      Provider<ServiceComponent> componentProvider) {
    return new AnalyticsSyncControllerFactory(
        propertiesProvider,
        trackerProvider,
        analyticsRepositoryProvider,
        consentStoreProvider,
        componentProvider);
  }

  /** Proxies {@link ConsentHelper#ConsentHelper}. */
  public static ConsentHelper newAppseeConsentHelper(
      AppseePropertiesRepository propertiesRepository,
      Provider<AnalyticsEventTracker> trackerProvider,
      AnalyticsRepository repository,
      AppseePreferences consentStore,
      ServiceComponent component) {
    // A caller of this static method must supply the tracker as a Provider, since that is what the
    // ConsentHelper constructor takes.
    return new ConsentHelper(
        propertiesRepository, trackerProvider, repository, consentStore, component);
  }
}
