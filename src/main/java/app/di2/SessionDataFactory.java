package app.di2;

import app.servicenow.ServiceNowManager;
import app.token.TokenStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields TokenStore from AppModule.provideSessionData. The ServiceNowManager is fetched on each
 * get(), never at construction.
 */
public final class SessionDataFactory implements Factory<TokenStore> {
  private final AppModule module;

  private final Provider<ServiceNowManager> provider;

  public SessionDataFactory(AppModule module,
      Provider<ServiceNowManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TokenStore get() {
    return provideSessionData(module, provider.get());
  }

  public static SessionDataFactory create(AppModule module,
      Provider<ServiceNowManager> provider) {
    return new SessionDataFactory(module, provider);
  }

  /**
   * A static entry for callers that already hold an ServiceNowManager. Unlike most factories here,
   * the result skips tt.j.f.
   */
  public static TokenStore provideSessionData(AppModule instance,
      ServiceNowManager provider) {
    return instance.provideSessionData(provider);
  }
}
