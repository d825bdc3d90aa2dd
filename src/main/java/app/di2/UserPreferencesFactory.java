package app.di2;

import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

/**
 * Supplies a RestClient built from the ServiceNowManager fetched on each call.
 */
public final class UserPreferencesFactory implements tt.e<RestClient> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public UserPreferencesFactory(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static UserPreferencesFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new UserPreferencesFactory(module, sessionProvider);
  }

  public static RestClient proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // Returned without tt.j.f, unlike most factories here.
    return instance.provideRestClient(servicenowManager);
  }

  @Override
  public RestClient get() {
    return proxyProvide(module, sessionProvider.get());
  }
}
