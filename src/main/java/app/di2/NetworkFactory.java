/*
 * Dagger factory that keeps the module and a manager provider, resolving the provider only inside
 * get(), so construction only stores its arguments.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import push.PushRegistrationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a PushRegistrationManager from AppModule.providePushRegistrationManager for the
 * ServiceNowManager fetched on each get().
 */
public final class NetworkFactory implements Factory<PushRegistrationManager> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public NetworkFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushRegistrationManager get() {
    return provideNetwork(module, contextProvider.get());
  }

  public static NetworkFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new NetworkFactory(module, contextProvider);
  }

  /**
   * Static entry for callers that already have a manager and want to bypass the provider.
   */
  public static PushRegistrationManager provideNetwork(AppModule instance, ServiceNowManager context) {
    // No null check is applied, so the module's PushRegistrationManager, null included, reaches
    // the caller unchanged.
    return instance.providePushRegistrationManager(context);
  }
}
