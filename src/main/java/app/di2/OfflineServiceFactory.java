/*
 * Provides an OfflineService from a ServiceNowManager: get pulls the manager from its provider on
 * every call and passes it, with the stored module, to provideOfflineService, which delegates to
 * AppModule.provideOfflineService.
 */
package app.di2;

import app.offline2.OfflineService;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineServiceFactory implements Factory<OfflineService> {
  private final AppModule component;

  private final Provider<ServiceNowManager> nodeProvider;

  public OfflineServiceFactory(AppModule component, Provider<ServiceNowManager> nodeProvider) {
    this.component = component;
    this.nodeProvider = nodeProvider;
  }

  @Override
  public OfflineService get() {
    return provideOfflineService(component, nodeProvider.get());
  }

  public static OfflineServiceFactory create(AppModule component,
      Provider<ServiceNowManager> nodeProvider) {
    return new OfflineServiceFactory(component, nodeProvider);
  }

  public static OfflineService provideOfflineService(AppModule instance, ServiceNowManager node) {
    // Returned as the module gives it, without a Preconditions null check.
    return instance.provideOfflineService(node);
  }
}
