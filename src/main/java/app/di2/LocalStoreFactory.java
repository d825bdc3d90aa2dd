/*
 * Produces a NetworkStateMonitor from the module's provideNetworkStateMonitor, handing it the
 * ServiceNowManager that the session provider returns at call time.
 */
package app.di2;

import app.accessibility4.NetworkStateMonitor;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<NetworkStateMonitor> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public LocalStoreFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static LocalStoreFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new LocalStoreFactory(module, sessionProvider);
  }

  /**
   * Static path for callers that already hold the manager; a null monitor throws
   * NullPointerException.
   */
  public static NetworkStateMonitor proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateMonitor(servicenowManager));
  }

  @Override
  public NetworkStateMonitor get() {
    // No monitor is cached, so every call goes back to the provider and the module.
    return proxyProvide(module, sessionProvider.get());
  }
}
