/*
 * Dagger factory for ReleaseCodename that calls AppModule.provideReleaseCodename with the appScope
 * manager, which it resolves from its provider on every get(). create only mirrors the
 * constructor.
 */
package app.di2;

import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<ReleaseCodename> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  public ServiceProviderFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
  }

  public static ServiceProviderFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    return new ServiceProviderFactory(component, appScopeProvider);
  }

  public static ReleaseCodename provideCoreServices(AppModule instance,
      ServiceNowManager appScope) {
    // A null ReleaseCodename from the module throws NullPointerException here rather than reaching
    // injected code.
    return Preconditions.checkNotNull(instance.provideReleaseCodename(appScope));
  }

  @Override
  public ReleaseCodename get() {
    return provideCoreServices(component, appScopeProvider.get());
  }
}
