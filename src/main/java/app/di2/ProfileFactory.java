/*
 * Supplies a ClientScriptEnvironment from the module's provideClientScriptEnvironment, given the
 * ServiceNowManager from the session provider.
 */
package app.di2;

import app.clientscripts.ClientScriptEnvironment;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<ClientScriptEnvironment> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public ProfileFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ProfileFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new ProfileFactory(module, sessionProvider);
  }

  /**
   * No null check is applied here, so a null environment from the module is passed straight to the
   * caller.
   */
  public static ClientScriptEnvironment proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return instance.provideClientScriptEnvironment(servicenowManager);
  }

  @Override
  public ClientScriptEnvironment get() {
    // Each call fetches the manager again; the factory caches nothing.
    return proxyProvide(module, sessionProvider.get());
  }
}
