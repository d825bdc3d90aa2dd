/*
 * Supplies a RestClient from the module's provideRestClient, passing the ServiceNowManager that
 * the session provider returns at call time.
 */
package app.di2;

import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<RestClient> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public UserPreferencesFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static UserPreferencesFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new UserPreferencesFactory(module, sessionProvider);
  }

  public static RestClient proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // The result is not checked for null, so a null client from the module reaches the caller.
    return instance.provideRestClient(servicenowManager);
  }

  @Override
  public RestClient get() {
    // Nothing is cached; each call fetches the manager and asks the module anew.
    return proxyProvide(module, sessionProvider.get());
  }
}
