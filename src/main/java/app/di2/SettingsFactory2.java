/*
 * Obtains a ForegroundNotifier from the module's provideForegroundNotifier, passing in the
 * ServiceNowManager that the session provider returns.
 */
package app.di2;

import app.servicenow.ForegroundNotifier;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory2 implements Factory<ForegroundNotifier> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public SettingsFactory2(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SettingsFactory2 create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new SettingsFactory2(module, sessionProvider);
  }

  public static ForegroundNotifier proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // A null notifier raises NullPointerException here, so it never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideForegroundNotifier(servicenowManager));
  }

  @Override
  public ForegroundNotifier get() {
    // The manager is fetched on each call, so a change in what the provider returns shows up in
    // later notifiers.
    return proxyProvide(module, sessionProvider.get());
  }
}
