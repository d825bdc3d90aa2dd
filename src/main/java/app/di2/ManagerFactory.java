/*
 * Dagger factory that resolves the manager lazily in get() and passes it to the module, which is
 * asked again on every call.
 */
package app.di2;

import api.mobile.ApiVersion;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields the ApiVersion from AppModule.provideApiVersion for the ServiceNowManager fetched on each
 * get().
 */
public final class ManagerFactory implements Factory<ApiVersion> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public ManagerFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiVersion get() {
    return provideManager(module, contextProvider.get());
  }

  public static ManagerFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new ManagerFactory(module, contextProvider);
  }

  public static ApiVersion provideManager(AppModule instance, ServiceNowManager context) {
    // Returned without a null check, so a null ApiVersion from the module passes straight through
    // to the caller.
    return instance.provideApiVersion(context);
  }
}
