package com.zennetec.sdk.analytics;

import android.content.Context;
import android.content.res.Resources;

import tt.e;

import app.accessibility4.UrlHostResolver;

/**
 * Dagger-style factory: get() resolves all six providers on every call and builds a new repository
 * each time. Nothing is cached here.
 */
public final class AnalyticsTrackerFactory2 implements e<AppseePropertiesRepository> {
  private final gv.a<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> propertiesProvider;

  private final gv.a<app.servicenow.ServiceComponent> environmentProvider;

  private final gv.a<Resources> resourcesProvider;

  private final gv.a<UrlHostResolver> configProvider;

  private final gv.a<Context> contextProvider;

  private final gv.a<app.servicenow.AuthMetaData> sessionProvider;

  public AnalyticsTrackerFactory2(gv.a<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> propertiesProvider,
      gv.a<app.servicenow.ServiceComponent> environmentProvider,
      gv.a<Resources> resourcesProvider, gv.a<UrlHostResolver> configProvider,
      gv.a<Context> contextProvider, gv.a<app.servicenow.AuthMetaData> sessionProvider) {
    this.propertiesProvider = propertiesProvider;
    this.environmentProvider = environmentProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppseePropertiesRepository get() {
    // Providers are resolved in constructor order, and that order must match the newInstance
    // parameters one for one.
    return newInstance(propertiesProvider.get(), environmentProvider.get(), resourcesProvider.get(), configProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static AnalyticsTrackerFactory2 create(
      gv.a<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> propertiesProvider,
      gv.a<app.servicenow.ServiceComponent> environmentProvider,
      gv.a<Resources> resourcesProvider, gv.a<UrlHostResolver> configProvider,
      gv.a<Context> contextProvider, gv.a<app.servicenow.AuthMetaData> sessionProvider) {
    return new AnalyticsTrackerFactory2(propertiesProvider, environmentProvider, resourcesProvider, configProvider, contextProvider, sessionProvider);
  }

  /**
   * Builds the repository straight from resolved values, for callers that already hold the
   * dependencies and not providers.
   */
  public static AppseePropertiesRepository newInstance(
      com.zennetec.sdk.properties.AnalyticsPropertiesRepo properties,
      app.servicenow.ServiceComponent environment, Resources resources, UrlHostResolver config, Context context,
      app.servicenow.AuthMetaData session) {
    return new AppseePropertiesRepository(properties, environment, resources, config, context, session);
  }
}
