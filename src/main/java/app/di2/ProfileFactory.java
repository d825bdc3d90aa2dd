package app.di2;

import app.clientscripts.ClientScriptEnvironment;
import app.servicenow.ServiceNowManager;

/**
 * Supplies a ClientScriptEnvironment from the ServiceNowManager fetched on each call.
 */
public final class ProfileFactory implements tt.e<ClientScriptEnvironment> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public ProfileFactory(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ProfileFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new ProfileFactory(module, sessionProvider);
  }

  public static ClientScriptEnvironment proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // Returned directly, with no tt.j.f call here, unlike most factories.
    return instance.provideClientScriptEnvironment(servicenowManager);
  }

  @Override
  public ClientScriptEnvironment get() {
    return proxyProvide(module, sessionProvider.get());
  }
}
