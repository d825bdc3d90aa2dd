package app.di2;

import app.offline2.OfflineService;
import app.servicenow.InstanceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineServiceFactory implements Factory<OfflineService> {
  private final AppModule component;

  private final Provider<InstanceManager> nodeProvider;

  public OfflineServiceFactory(AppModule component, Provider<InstanceManager> nodeProvider) {
    this.component = component;
    this.nodeProvider = nodeProvider;
  }

  /**
   * No caching: every get reads the node provider and calls the module again.
   */
  @Override
  public OfflineService get() {
    return provideOfflineService(component, nodeProvider.get());
  }

  public static OfflineServiceFactory create(AppModule component,
      Provider<InstanceManager> nodeProvider) {
    return new OfflineServiceFactory(component, nodeProvider);
  }

  /**
   * Returns the module's result directly, with no j.f step.
   */
  public static OfflineService provideOfflineService(AppModule instance, InstanceManager node) {
    return instance.provideOfflineService(node);
  }
}
