/*
 * Dagger factory that stores its module and manager provider at construction and resolves the
 * provider only when get() runs, calling the module once per request.
 */
package app.di2;

import api.mobile.VerifyInstanceRestClient;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields a VerifyInstanceRestClient from AppModule.providePreAuthRestClient for the ServiceNowManager
 * fetched on each get().
 */
public final class SettingsFactory implements Factory<VerifyInstanceRestClient> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public SettingsFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyInstanceRestClient get() {
    return provideSettings(module, contextProvider.get());
  }

  public static SettingsFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }

  public static VerifyInstanceRestClient provideSettings(AppModule instance, ServiceNowManager context) {
    // The client is null-checked, as checkNotNullFromProvides throws NullPointerException if
    // providePreAuthRestClient returns null. Callers holding a manager can use this static method
    // directly.
    return Preconditions.checkNotNullFromProvides(instance.providePreAuthRestClient(context));
  }
}
