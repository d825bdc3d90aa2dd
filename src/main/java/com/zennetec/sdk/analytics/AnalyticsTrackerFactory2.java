/*
 * Builds AppseePropertiesRepository objects for Dagger's Factory interface from six injected
 * providers. create only stores the providers, and nothing is resolved until get is called. Each
 * get call asks every provider for one value and passes the six values to newInstance, which calls
 * the repository constructor with them in the same order. The factory keeps no repository of its
 * own, so every get call constructs a new one.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import app.accessibility4.UrlHostResolver;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory2 implements Factory<AppseePropertiesRepository> {
  private final Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> propertiesProvider;

  private final Provider<app.servicenow.ServiceComponent> environmentProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UrlHostResolver> configProvider;

  private final Provider<Context> contextProvider;

  private final Provider<app.servicenow.AuthMetaData> sessionProvider;

  public AnalyticsTrackerFactory2(Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> propertiesProvider,
      Provider<app.servicenow.ServiceComponent> environmentProvider,
      Provider<Resources> resourcesProvider, Provider<UrlHostResolver> configProvider,
      Provider<Context> contextProvider, Provider<app.servicenow.AuthMetaData> sessionProvider) {
    this.propertiesProvider = propertiesProvider;
    this.environmentProvider = environmentProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppseePropertiesRepository get() {
    // Providers are queried left to right in constructor-argument order, each once per call. A
    // provider that throws aborts the build before any repository exists.
    return newInstance(propertiesProvider.get(), environmentProvider.get(), resourcesProvider.get(), configProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static AnalyticsTrackerFactory2 create(
      Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> propertiesProvider,
      Provider<app.servicenow.ServiceComponent> environmentProvider,
      Provider<Resources> resourcesProvider, Provider<UrlHostResolver> configProvider,
      Provider<Context> contextProvider, Provider<app.servicenow.AuthMetaData> sessionProvider) {
    return new AnalyticsTrackerFactory2(propertiesProvider, environmentProvider, resourcesProvider, configProvider, contextProvider, sessionProvider);
  }

  public static AppseePropertiesRepository newInstance(
      com.zennetec.sdk.properties.AnalyticsPropertiesRepo properties,
      app.servicenow.ServiceComponent environment, Resources resources, UrlHostResolver config, Context context,
      app.servicenow.AuthMetaData session) {
    // Exposes the plain constructor call so a repository can be built from values already in hand,
    // without going through providers.
    return new AppseePropertiesRepository(properties, environment, resources, config, context, session);
  }
}
