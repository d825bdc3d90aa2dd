package com.zennetec.sdk.analytics;

import com.google.gson.f;

import app.metadata.MetadataRepository;

import tt.e;

/**
 * Produces an AppScopeResolver; each get() resolves both providers and builds a new instance.
 */
public final class AnalyticsStoreFactory implements e<AppScopeResolver> {
  private final gv.a<f> gsonProvider;

  private final gv.a<MetadataRepository> schedulerProvider;

  public AnalyticsStoreFactory(
      gv.a<f> gsonProvider, gv.a<MetadataRepository> schedulerProvider) {
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppScopeResolver get() {
    // The MetadataRepository is passed as the resolver's second constructor argument.
    return newAnalyticsStore(gsonProvider.get(), schedulerProvider.get());
  }

  public static AnalyticsStoreFactory create(
      gv.a<f> gsonProvider, gv.a<MetadataRepository> schedulerProvider) {
    return new AnalyticsStoreFactory(gsonProvider, schedulerProvider);
  }

  /** Proxies {@link AppScopeResolver#AppScopeResolver}. */
  public static AppScopeResolver newAnalyticsStore(f gson, MetadataRepository schedulerProvider) {
    return new AppScopeResolver(gson, schedulerProvider);
  }
}
