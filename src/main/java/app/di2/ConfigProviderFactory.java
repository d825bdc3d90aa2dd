/*
 * Obtains a ConfigProvider from the module, feeding it the ServiceNowManager supplied by the
 * session provider; get fetches that manager again on each call.
 */
package app.di2;

import app.config.ConfigProvider;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<ConfigProvider> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public ConfigProviderFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ConfigProviderFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new ConfigProviderFactory(module, sessionProvider);
  }

  /**
   * Static entry point for callers that already hold the manager; throws NullPointerException if
   * provideConfigProvider returns null.
   */
  public static ConfigProvider proxyProvide(AppModule instance,
      ServiceNowManager sessionModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProvider(sessionModel));
  }

  @Override
  public ConfigProvider get() {
    // No result is cached, so each call runs provideConfigProvider again.
    return proxyProvide(module, sessionProvider.get());
  }
}
