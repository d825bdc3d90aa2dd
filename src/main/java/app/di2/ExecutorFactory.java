/*
 * Dagger factory that leaves the module and provider untouched until get(), which passes the
 * freshly fetched manager to the module on every call.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.environment2.PopupsCache;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a PopupsCache from AppModule.providePopupsCache, for the ServiceNowManager fetched on each
 * get().
 */
public final class ExecutorFactory implements Factory<PopupsCache> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public ExecutorFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PopupsCache get() {
    return provideExecutor(module, contextProvider.get());
  }

  public static ExecutorFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new ExecutorFactory(module, contextProvider);
  }

  public static PopupsCache provideExecutor(AppModule instance, ServiceNowManager context) {
    // No null check here, so a null PopupsCache from the module is handed to the caller as is.
    return instance.providePopupsCache(context);
  }
}
