package com.zennetec.sdk.analytics;

import com.google.gson.f;

import app.metadata.MetadataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Produces an AppScopeResolver; each get() resolves both providers and builds a new instance.
 */
public final class AnalyticsStoreFactory implements Factory<AppScopeResolver> {
  private final Provider<f> gsonProvider;

  private final Provider<MetadataRepository> schedulerProvider;

  public AnalyticsStoreFactory(
      Provider<f> gsonProvider, Provider<MetadataRepository> schedulerProvider) {
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppScopeResolver get() {
    // The MetadataRepository is passed as the resolver's second constructor argument.
    return newAnalyticsStore(gsonProvider.get(), schedulerProvider.get());
  }

  public static AnalyticsStoreFactory create(
      Provider<f> gsonProvider, Provider<MetadataRepository> schedulerProvider) {
    return new AnalyticsStoreFactory(gsonProvider, schedulerProvider);
  }

  /** Proxies {@link AppScopeResolver#AppScopeResolver}. */
  public static AppScopeResolver newAnalyticsStore(f gson, MetadataRepository schedulerProvider) {
    return new AppScopeResolver(gson, schedulerProvider);
  }
}
