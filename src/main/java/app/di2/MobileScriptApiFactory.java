/*
 * Provides a MobileScriptApi from a ServiceNowManager: get fetches the manager and passes it, with
 * the stored module, to provideMobileScriptApi, which delegates to
 * AppModule.provideMobileScriptApi.
 */
package app.di2;

import app.document.MobileScriptApi;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MobileScriptApiFactory implements Factory<MobileScriptApi> {
  private final AppModule component;

  private final Provider<ServiceNowManager> nodeProvider;

  public MobileScriptApiFactory(AppModule component, Provider<ServiceNowManager> nodeProvider) {
    this.component = component;
    this.nodeProvider = nodeProvider;
  }

  @Override
  public MobileScriptApi get() {
    return provideMobileScriptApi(component, nodeProvider.get());
  }

  public static MobileScriptApiFactory create(AppModule component,
      Provider<ServiceNowManager> nodeProvider) {
    return new MobileScriptApiFactory(component, nodeProvider);
  }

  public static MobileScriptApi provideMobileScriptApi(AppModule instance, ServiceNowManager node) {
    // The module's result goes back unchanged, with no Preconditions null check in between.
    return instance.provideMobileScriptApi(node);
  }
}
