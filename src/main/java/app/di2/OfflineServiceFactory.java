package app.di2;

import app.offline2.OfflineService;
import app.servicenow.InstanceManager;

public final class OfflineServiceFactory implements tt.e<OfflineService> {
  private final AppModule component;

  private final gv.a<InstanceManager> nodeProvider;

  public OfflineServiceFactory(AppModule component, gv.a<InstanceManager> nodeProvider) {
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
      gv.a<InstanceManager> nodeProvider) {
    return new OfflineServiceFactory(component, nodeProvider);
  }

  /**
   * Returns the module's result directly, with no j.f step.
   */
  public static OfflineService provideOfflineService(AppModule instance, InstanceManager node) {
    return instance.provideOfflineService(node);
  }
}
