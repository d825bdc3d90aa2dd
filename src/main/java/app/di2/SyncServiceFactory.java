/*
 * Supplies a NotificationRepository from the module's provideNotificationRepository, given the
 * ServiceNowManager the session provider returns.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import push.NotificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<NotificationRepository> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  public SyncServiceFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SyncServiceFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new SyncServiceFactory(module, sessionProvider);
  }

  public static NotificationRepository proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // The module's result passes through without a null check, so a null repository reaches the
    // caller unchanged.
    return instance.provideNotificationRepository(servicenowManager);
  }

  @Override
  public NotificationRepository get() {
    // The manager is fetched at each call, and no repository is cached here.
    return proxyProvide(module, sessionProvider.get());
  }
}
