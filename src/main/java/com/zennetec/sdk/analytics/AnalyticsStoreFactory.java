/*
 * Supplies AppScopeResolver built from a Gson instance and a MetadataRepository. get() resolves
 * both providers and passes them through newAnalyticsStore to the constructor, creating a new
 * resolver on every call.
 */
package com.zennetec.sdk.analytics;

import com.google.gson.Gson;

import app.metadata.MetadataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AnalyticsStoreFactory implements Factory<AppScopeResolver> {
  private final Provider<Gson> gsonProvider;

  /**
   * Holds the MetadataRepository provider, whose instance becomes the resolver's second
   * constructor argument.
   */
  private final Provider<MetadataRepository> schedulerProvider;

  public AnalyticsStoreFactory(
      Provider<Gson> gsonProvider, Provider<MetadataRepository> schedulerProvider) {
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppScopeResolver get() {
    return newAnalyticsStore(gsonProvider.get(), schedulerProvider.get());
  }

  public static AnalyticsStoreFactory create(
      Provider<Gson> gsonProvider, Provider<MetadataRepository> schedulerProvider) {
    return new AnalyticsStoreFactory(gsonProvider, schedulerProvider);
  }

  /** Proxies {@link AppScopeResolver#AppScopeResolver}. */
  public static AppScopeResolver newAnalyticsStore(Gson gson, MetadataRepository schedulerProvider) {
    return new AppScopeResolver(gson, schedulerProvider);
  }
}
