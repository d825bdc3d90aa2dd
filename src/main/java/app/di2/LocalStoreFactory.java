package app.di2;

import app.accessibility4.NetworkStateMonitor;
import app.servicenow.ServiceNowManager;

/**
 * Supplies a NetworkStateMonitor from the ServiceNowManager fetched on every get().
 */
public final class LocalStoreFactory implements tt.e<NetworkStateMonitor> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public LocalStoreFactory(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static LocalStoreFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new LocalStoreFactory(module, sessionProvider);
  }

  public static NetworkStateMonitor proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return tt.j.f(instance.provideNetworkStateMonitor(servicenowManager));
  }

  @Override
  public NetworkStateMonitor get() {
    // No monitor is kept, so each call goes back to provideNetworkStateMonitor.
    return proxyProvide(module, sessionProvider.get());
  }
}
