/*
 * Creates AnalyticsEventTracker instances for Dagger from fifteen dependencies. Providers are
 * stored at construction and resolved only inside get(). get() passes fourteen resolved instances
 * plus the untouched AppScopeResolver provider to newAnalyticsManager, which calls the tracker's
 * constructor. The argument list matches AnalyticsBridgeFactory type for type and in the same
 * order, so both need the same edit when a shared dependency is added or removed.
 */
package com.zennetec.sdk.analytics;

import app.accessibility4.HashUtils;
import app.accessibility4.UrlHostResolver;
import app.servicenow.ServiceNowManager;

import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;

import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.rxjava3.core.Scheduler;
/**
 * Unscoped, so each get() call yields a fresh AnalyticsEventTracker and calls get() again on the
 * fourteen eagerly used providers.
 */
public final class AnalyticsManagerFactory implements Factory<AnalyticsEventTracker> {
  private final Provider<LocaleHelper> localeProvider;

  private final Provider<AppseePropertiesRepository> appseePropertiesProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private final Provider<AppseePreferences> consentStoreProvider;

  private final Provider<ConsentHelper> consentHelperProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<UrlHostResolver> urlHostResolverProvider;

  private final Provider<AnalyticsPropertiesRepo> analyticsPropertiesProvider;

  private final Provider<HashUtils> hashUtilsProvider;

  /**
   * The one dependency that reaches the tracker as a Provider; this factory never calls get() on
   * it.
   */
  private final Provider<AppScopeResolver> appScopeResolverProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<LaunchAnalyticsStaging> launchStagingProvider;

  /**
   * Stores references only, so building the factory costs nothing and resolves nothing.
   */
  public AnalyticsManagerFactory(
      Provider<LocaleHelper> localeProvider,
      Provider<AppseePropertiesRepository> appseePropertiesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider,
      Provider<AppseePreferences> consentStoreProvider,
      Provider<ConsentHelper> consentHelperProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<UrlHostResolver> urlHostResolverProvider,
      Provider<AnalyticsPropertiesRepo> analyticsPropertiesProvider,
      Provider<HashUtils> hashUtilsProvider,
      Provider<AppScopeResolver> appScopeResolverProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<LaunchAnalyticsStaging> launchStagingProvider) {
    this.localeProvider = localeProvider;
    this.appseePropertiesProvider = appseePropertiesProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
    this.consentStoreProvider = consentStoreProvider;
    this.consentHelperProvider = consentHelperProvider;
    this.userRepoProvider = userRepoProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.urlHostResolverProvider = urlHostResolverProvider;
    this.analyticsPropertiesProvider = analyticsPropertiesProvider;
    this.hashUtilsProvider = hashUtilsProvider;
    this.appScopeResolverProvider = appScopeResolverProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.launchStagingProvider = launchStagingProvider;
  }

  /**
   * Providers are called in argument order. A provider that throws stops the remaining ones and no
   * tracker is returned.
   */
  @Override
  public AnalyticsEventTracker get() {
    // ConsentHelper is resolved eagerly here, while its own factory takes the
    // AnalyticsEventTracker as an unresolved provider. Keeping one side lazy stops the two builds
    // from requiring each other.
    return newAnalyticsManager(
        localeProvider.get(),
        appseePropertiesProvider.get(),
        analyticsRepositoryProvider.get(),
        analyticsFacadeProvider.get(),
        consentStoreProvider.get(),
        consentHelperProvider.get(),
        userRepoProvider.get(),
        serviceNowManagerProvider.get(),
        urlHostResolverProvider.get(),
        analyticsPropertiesProvider.get(),
        hashUtilsProvider.get(),
        appScopeResolverProvider,
        serverPropertiesProvider.get(),
        ioSchedulerProvider.get(),
        launchStagingProvider.get());
  }

  /**
   * Thin wrapper over the constructor; each call gives a separate factory over the same providers.
   */
  public static AnalyticsManagerFactory create(
      Provider<LocaleHelper> localeProvider,
      Provider<AppseePropertiesRepository> appseePropertiesProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider,
      Provider<AppseePreferences> consentStoreProvider,
      Provider<ConsentHelper> consentHelperProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<UrlHostResolver> urlHostResolverProvider,
      Provider<AnalyticsPropertiesRepo> analyticsPropertiesProvider,
      Provider<HashUtils> hashUtilsProvider,
      Provider<AppScopeResolver> appScopeResolverProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<LaunchAnalyticsStaging> launchStagingProvider) {
    return new AnalyticsManagerFactory(
        localeProvider,
        appseePropertiesProvider,
        analyticsRepositoryProvider,
        analyticsFacadeProvider,
        consentStoreProvider,
        consentHelperProvider,
        userRepoProvider,
        serviceNowManagerProvider,
        urlHostResolverProvider,
        analyticsPropertiesProvider,
        hashUtilsProvider,
        appScopeResolverProvider,
        serverPropertiesProvider,
        ioSchedulerProvider,
        launchStagingProvider);
  }

  /** Proxies {@link AnalyticsEventTracker#AnalyticsEventTracker}. */
  public static AnalyticsEventTracker newAnalyticsManager(
      LocaleHelper localeHelper,
      AppseePropertiesRepository appseePropertiesRepository,
      AnalyticsRepository analyticsRepository,
      AnalyticsFacade analyticsFacade,
      AppseePreferences consentStore,
      ConsentHelper consentHelper,
      UserRepo userRepo,
      ServiceNowManager serviceNowManager,
      UrlHostResolver urlHostResolver,
      AnalyticsPropertiesRepo analyticsPropertiesRepo,
      HashUtils hashUtils,
      Provider<AppScopeResolver> appScopeResolverProvider,
      ServerPropertiesPreferences serverPropertiesPreferences,
      Scheduler scheduler,
      LaunchAnalyticsStaging launchStaging) {
    // Usable directly by code that already has instances, as long as AppScopeResolver is still
    // supplied as a Provider.
    return new AnalyticsEventTracker(
        localeHelper,
        appseePropertiesRepository,
        analyticsRepository,
        analyticsFacade,
        consentStore,
        consentHelper,
        userRepo,
        serviceNowManager,
        urlHostResolver,
        analyticsPropertiesRepo,
        hashUtils,
        appScopeResolverProvider,
        serverPropertiesPreferences,
        scheduler,
        launchStaging);
  }
}
