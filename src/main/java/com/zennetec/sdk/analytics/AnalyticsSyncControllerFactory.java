package com.zennetec.sdk.analytics;

import app.servicenow.ServiceComponent;

import tt.e;

/**
 * Builds a new AppseeConsentHelper on each get(); the AnalyticsEventTracker is handed over as a
 * provider, not an instance.
 */
public final class AnalyticsSyncControllerFactory implements e<AppseeConsentHelper> {
  private final gv.a<AppseePropertiesRepository> propertiesProvider;

  private final gv.a<AnalyticsEventTracker> trackerProvider;

  private final gv.a<AnalyticsRepository> analyticsRepositoryProvider;

  private final gv.a<AppseeConsentStore> consentStoreProvider;

  private final gv.a<ServiceComponent> componentProvider;

  public AnalyticsSyncControllerFactory(
      gv.a<AppseePropertiesRepository> propertiesProvider,
      gv.a<AnalyticsEventTracker> trackerProvider,
      gv.a<AnalyticsRepository> analyticsRepositoryProvider,
      gv.a<AppseeConsentStore> consentStoreProvider,
      gv.a<ServiceComponent> componentProvider) {
    this.propertiesProvider = propertiesProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.consentStoreProvider = consentStoreProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public AppseeConsentHelper get() {
    // trackerProvider stays unresolved so building the helper does not also build an
    // AnalyticsEventTracker, whose own factory resolves this helper.
    return newAppseeConsentHelper(
        propertiesProvider.get(),
        trackerProvider,
        analyticsRepositoryProvider.get(),
        consentStoreProvider.get(),
        componentProvider.get());
  }

  public static AnalyticsSyncControllerFactory create(
      gv.a<AppseePropertiesRepository> propertiesProvider,
      gv.a<AnalyticsEventTracker> trackerProvider,
      gv.a<AnalyticsRepository> analyticsRepositoryProvider,
      gv.a<AppseeConsentStore> consentStoreProvider,
      gv.a<ServiceComponent> componentProvider) {
    return new AnalyticsSyncControllerFactory(
        propertiesProvider,
        trackerProvider,
        analyticsRepositoryProvider,
        consentStoreProvider,
        componentProvider);
  }

  /** Proxies {@link AppseeConsentHelper#AppseeConsentHelper}. */
  public static AppseeConsentHelper newAppseeConsentHelper(
      AppseePropertiesRepository propertiesRepository,
      gv.a<AnalyticsEventTracker> trackerProvider,
      AnalyticsRepository repository,
      AppseeConsentStore consentStore,
      ServiceComponent component) {
    return new AppseeConsentHelper(
        propertiesRepository, trackerProvider, repository, consentStore, component);
  }
}
