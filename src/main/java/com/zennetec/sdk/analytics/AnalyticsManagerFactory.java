package com.zennetec.sdk.analytics;

import app.accessibility4.HashUtils;
import app.accessibility4.UrlHostResolver;
import app.servicenow.ServiceNowManager;

import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;

import tt.e;

/**
 * Builds a new AnalyticsEventTracker on each get(). Fourteen dependencies are resolved at that
 * moment; the AppScopeResolver provider alone is passed through unresolved.
 */
public final class AnalyticsManagerFactory implements e<AnalyticsEventTracker> {
  private final gv.a<LocaleHelper> localeProvider;

  private final gv.a<AppseePropertiesRepository> appseePropertiesProvider;

  private final gv.a<AnalyticsRepository> analyticsRepositoryProvider;

  private final gv.a<AnalyticsFacade> analyticsFacadeProvider;

  private final gv.a<AppseeConsentStore> consentStoreProvider;

  private final gv.a<AppseeConsentHelper> consentHelperProvider;

  private final gv.a<UserRepo> userRepoProvider;

  private final gv.a<ServiceNowManager> serviceNowManagerProvider;

  private final gv.a<UrlHostResolver> urlHostResolverProvider;

  private final gv.a<AnalyticsPropertiesRepo> analyticsPropertiesProvider;

  private final gv.a<HashUtils> hashUtilsProvider;

  private final gv.a<AppScopeResolver> appScopeResolverProvider;

  private final gv.a<ServerPropertiesPreferences> serverPropertiesProvider;

  private final gv.a<fu.u_2> ioSchedulerProvider;

  private final gv.a<LaunchAnalyticsStaging> launchStagingProvider;

  /**
   * Only stores the providers. The fifteen parameters here, in create and in newAnalyticsManager
   * must stay in the same order as the AnalyticsEventTracker constructor.
   */
  public AnalyticsManagerFactory(
      gv.a<LocaleHelper> localeProvider,
      gv.a<AppseePropertiesRepository> appseePropertiesProvider,
      gv.a<AnalyticsRepository> analyticsRepositoryProvider,
      gv.a<AnalyticsFacade> analyticsFacadeProvider,
      gv.a<AppseeConsentStore> consentStoreProvider,
      gv.a<AppseeConsentHelper> consentHelperProvider,
      gv.a<UserRepo> userRepoProvider,
      gv.a<ServiceNowManager> serviceNowManagerProvider,
      gv.a<UrlHostResolver> urlHostResolverProvider,
      gv.a<AnalyticsPropertiesRepo> analyticsPropertiesProvider,
      gv.a<HashUtils> hashUtilsProvider,
      gv.a<AppScopeResolver> appScopeResolverProvider,
      gv.a<ServerPropertiesPreferences> serverPropertiesProvider,
      gv.a<fu.u_2> ioSchedulerProvider,
      gv.a<LaunchAnalyticsStaging> launchStagingProvider) {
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

  @Override
  public AnalyticsEventTracker get() {
    // AppseeConsentHelper is resolved eagerly here, while its own factory takes the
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
   * Only wraps the providers; nothing is resolved until get().
   */
  public static AnalyticsManagerFactory create(
      gv.a<LocaleHelper> localeProvider,
      gv.a<AppseePropertiesRepository> appseePropertiesProvider,
      gv.a<AnalyticsRepository> analyticsRepositoryProvider,
      gv.a<AnalyticsFacade> analyticsFacadeProvider,
      gv.a<AppseeConsentStore> consentStoreProvider,
      gv.a<AppseeConsentHelper> consentHelperProvider,
      gv.a<UserRepo> userRepoProvider,
      gv.a<ServiceNowManager> serviceNowManagerProvider,
      gv.a<UrlHostResolver> urlHostResolverProvider,
      gv.a<AnalyticsPropertiesRepo> analyticsPropertiesProvider,
      gv.a<HashUtils> hashUtilsProvider,
      gv.a<AppScopeResolver> appScopeResolverProvider,
      gv.a<ServerPropertiesPreferences> serverPropertiesProvider,
      gv.a<fu.u_2> ioSchedulerProvider,
      gv.a<LaunchAnalyticsStaging> launchStagingProvider) {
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
      AppseeConsentStore consentStore,
      AppseeConsentHelper consentHelper,
      UserRepo userRepo,
      ServiceNowManager serviceNowManager,
      UrlHostResolver urlHostResolver,
      AnalyticsPropertiesRepo analyticsPropertiesRepo,
      HashUtils hashUtils,
      gv.a<AppScopeResolver> appScopeResolverProvider,
      ServerPropertiesPreferences serverPropertiesPreferences,
      fu.u_2 scheduler,
      LaunchAnalyticsStaging launchStaging) {
    // Argument order must match the AnalyticsEventTracker constructor exactly, since several
    // neighbouring parameters share types.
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
