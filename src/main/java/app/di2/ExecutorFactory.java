package app.di2;

import app.instance.InstanceManager;
import app.environment2.PopupsCache;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a PopupsCache from AppModule.providePopupsCache, for the InstanceManager fetched on each
 * get().
 */
public final class ExecutorFactory implements Factory<PopupsCache> {
  private final AppModule module;

  private final Provider<InstanceManager> contextProvider;

  public ExecutorFactory(AppModule module, Provider<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PopupsCache get() {
    return provideExecutor(module, contextProvider.get());
  }

  public static ExecutorFactory create(AppModule module,
      Provider<InstanceManager> contextProvider) {
    return new ExecutorFactory(module, contextProvider);
  }

  /**
   * Returned as is, with no tt.j.f pass, unlike most siblings.
   */
  public static PopupsCache provideExecutor(AppModule instance, InstanceManager context) {
    return instance.providePopupsCache(context);
  }
}
