package app.di2;

import app.cache.AppCache;
import app.instance.InstanceManager;

/**
 * Yields the AppCache from AppModule.provideAppCache for the InstanceManager fetched on each
 * get().
 */
public final class CacheFactory implements tt.e<AppCache> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public CacheFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCache get() {
    return provideCache(module, contextProvider.get());
  }

  public static CacheFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static AppCache provideCache(AppModule instance, InstanceManager context) {
    return tt.j.f(instance.provideAppCache(context));
  }
}
