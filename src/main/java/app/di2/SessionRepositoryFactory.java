/*
 * Supplies a CommonPushService from the module's provideCommonPushService, given the
 * ServiceNowManager from the session provider at each get.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import push2.CommonPushService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<CommonPushService> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public SessionRepositoryFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SessionRepositoryFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new SessionRepositoryFactory(module, sessionProvider);
  }

  public static CommonPushService proxyProvide(AppModule instance,
      ServiceNowManager session) {
    // No null check is applied, so a null service from the module is returned to the caller as is.
    return instance.provideCommonPushService(session);
  }

  @Override
  public CommonPushService get() {
    // Nothing is cached; every call asks the provider and the module again.
    return proxyProvide(module, sessionProvider.get());
  }
}
