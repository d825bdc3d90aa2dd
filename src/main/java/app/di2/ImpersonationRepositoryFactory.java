/*
 * Provides an ImpersonationRepository from a ServiceNowManager: get pulls the manager from its
 * provider and passes it, with the stored module, to provideImpersonationRepository, which
 * delegates to AppModule.provideImpersonationRepository.
 */
package app.di2;

import app.injection.analytics.ImpersonationRepository;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImpersonationRepositoryFactory implements Factory<ImpersonationRepository> {
  private final AppModule component;

  private final Provider<ServiceNowManager> nodeProvider;

  public ImpersonationRepositoryFactory(AppModule component, Provider<ServiceNowManager> nodeProvider) {
    this.component = component;
    this.nodeProvider = nodeProvider;
  }

  /**
   * Reads the ServiceNowManager on every call, so each get builds from whatever node the provider
   * currently yields.
   */
  @Override
  public ImpersonationRepository get() {
    return provideImpersonationRepository(component, nodeProvider.get());
  }

  public static ImpersonationRepositoryFactory create(AppModule component,
      Provider<ServiceNowManager> nodeProvider) {
    return new ImpersonationRepositoryFactory(component, nodeProvider);
  }

  public static ImpersonationRepository provideImpersonationRepository(AppModule instance,
      ServiceNowManager node) {
    // Unlike the Preconditions-wrapped providers in this package, the module's result is returned
    // as is, so no null check happens at this point.
    return instance.provideImpersonationRepository(node);
  }
}
