/*
 * Dagger factory for OutboxScheduler that calls AppModule.provideOutboxScheduler with the appScope
 * manager, resolved from its provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import app.offline2.OutboxScheduler;
import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<OutboxScheduler> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  public SessionManagerFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
  }

  public static SessionManagerFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    return new SessionManagerFactory(component, appScopeProvider);
  }

  public static OutboxScheduler provideSessionManager(AppModule instance,
      ServiceNowManager appScope) {
    // The module's value is returned without checkNotNull, so null can pass through.
    return instance.provideOutboxScheduler(appScope);
  }

  @Override
  public OutboxScheduler get() {
    return provideSessionManager(component, appScopeProvider.get());
  }
}
