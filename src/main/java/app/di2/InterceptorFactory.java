/*
 * Dagger factory that defers its dependency lookup to get(); each call fetches the manager and
 * asks the module again, caching nothing.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.servicenow.VirtualAgentManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a VirtualAgentManager from AppModule.provideVirtualAgentManager for the ServiceNowManager
 * fetched on each get().
 */
public final class InterceptorFactory implements Factory<VirtualAgentManager> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public InterceptorFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VirtualAgentManager get() {
    return provideInterceptor(module, contextProvider.get());
  }

  public static InterceptorFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new InterceptorFactory(module, contextProvider);
  }

  public static VirtualAgentManager provideInterceptor(AppModule instance,
      ServiceNowManager context) {
    // No null check wraps this call, so the module's result, null included, is returned unchanged.
    return instance.provideVirtualAgentManager(context);
  }
}
