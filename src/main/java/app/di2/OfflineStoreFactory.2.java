package app.di2;

import app.offline2.OfflineStore;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineStoreFactory implements Factory<OfflineStore> {
  private final AppModule component;

  private final Provider<ServiceNowManager> nodeProvider;

  public OfflineStoreFactory(AppModule component, Provider<ServiceNowManager> nodeProvider) {
    this.component = component;
    this.nodeProvider = nodeProvider;
  }

  /**
   * Nothing is cached: each get reads the node provider and asks the module again.
   */
  @Override
  public OfflineStore get() {
    return provideOfflineStore(component, nodeProvider.get());
  }

  public static OfflineStoreFactory create(AppModule component,
      Provider<ServiceNowManager> nodeProvider) {
    return new OfflineStoreFactory(component, nodeProvider);
  }

  /**
   * The module's result is returned directly, with no j.f step.
   */
  public static OfflineStore provideOfflineStore(AppModule instance, ServiceNowManager node) {
    return instance.provideOfflineStore(node);
  }
}
