package app.di2;

import app.document.MobileScriptApi;
import app.servicenow.InstanceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MobileScriptApiFactory implements Factory<MobileScriptApi> {
  private final AppModule component;

  private final Provider<InstanceManager> nodeProvider;

  public MobileScriptApiFactory(AppModule component, Provider<InstanceManager> nodeProvider) {
    this.component = component;
    this.nodeProvider = nodeProvider;
  }

  /**
   * Each call reads the node provider again, so the API comes from the node current at that
   * moment.
   */
  @Override
  public MobileScriptApi get() {
    return provideMobileScriptApi(component, nodeProvider.get());
  }

  public static MobileScriptApiFactory create(AppModule component,
      Provider<InstanceManager> nodeProvider) {
    return new MobileScriptApiFactory(component, nodeProvider);
  }

  /**
   * Returns whatever the module builds for this node, with no j.f step.
   */
  public static MobileScriptApi provideMobileScriptApi(AppModule instance, InstanceManager node) {
    return instance.provideMobileScriptApi(node);
  }
}
