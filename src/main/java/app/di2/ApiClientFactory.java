/*
 * Builds a DateTimePreferences by asking the module, passing in the ServiceNowManager taken from
 * the injected provider each time get is called.
 */
package app.di2;

import app.environment2.DateTimePreferences;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<DateTimePreferences> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public ApiClientFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ApiClientFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new ApiClientFactory(module, sessionProvider);
  }

  /**
   * Returns the module's result without a null check, so a null from provideDateTimePreferences
   * reaches the caller unchanged.
   */
  public static DateTimePreferences proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return instance.provideDateTimePreferences(servicenowManager);
  }

  @Override
  public DateTimePreferences get() {
    // The provider is queried on every call rather than once at construction.
    return proxyProvide(module, sessionProvider.get());
  }
}
