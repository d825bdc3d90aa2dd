package app.di2;

import app.servicenow.ForegroundNotifier;
import app.servicenow.ServiceNowManager;

/**
 * Supplies a ForegroundNotifier through provideForegroundNotifier, fetching the ServiceNowManager
 * on every get().
 */
public final class SettingsFactory2 implements tt.e<ForegroundNotifier> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public SettingsFactory2(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SettingsFactory2 create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new SettingsFactory2(module, sessionProvider);
  }

  public static ForegroundNotifier proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return tt.j.f(instance.provideForegroundNotifier(servicenowManager));
  }

  @Override
  public ForegroundNotifier get() {
    return proxyProvide(module, sessionProvider.get());
  }
}
