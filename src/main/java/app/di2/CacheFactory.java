/*
 * Dagger factory whose constructor only stores its arguments; all work happens in get(), which
 * calls the module once per call with no caching.
 */
package app.di2;

import app.cache.AppCache;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the AppCache from AppModule.provideAppCache for the ServiceNowManager fetched on each
 * get().
 */
public final class CacheFactory implements Factory<AppCache> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public CacheFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCache get() {
    return provideCache(module, contextProvider.get());
  }

  public static CacheFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  public static AppCache provideCache(AppModule instance, ServiceNowManager context) {
    // Unlike some sibling factories, this one null-checks the module result, so a null AppCache
    // throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppCache(context));
  }
}
