package app.di2;

import app.config.ConfigProvider;
import app.servicenow.ServiceNowManager;

/**
 * Supplies the ConfigProvider through AppModule.provideConfigProvider with the current
 * ServiceNowManager.
 */
public final class ConfigProviderFactory implements tt.e<ConfigProvider> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public ConfigProviderFactory(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ConfigProviderFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new ConfigProviderFactory(module, sessionProvider);
  }

  public static ConfigProvider proxyProvide(AppModule instance,
      ServiceNowManager sessionModel) {
    return tt.j.f(instance.provideConfigProvider(sessionModel));
  }

  @Override
  public ConfigProvider get() {
    // The manager is fetched on every call, so nothing is held between calls.
    return proxyProvide(module, sessionProvider.get());
  }
}
