package app.di2;

import app.servicenow.ServiceNowManager;
import push2.CommonPushService;

/**
 * Supplies a CommonPushService, built from the ServiceNowManager fetched on each get().
 */
public final class SessionRepositoryFactory implements tt.e<CommonPushService> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public SessionRepositoryFactory(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SessionRepositoryFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new SessionRepositoryFactory(module, sessionProvider);
  }

  public static CommonPushService proxyProvide(AppModule instance,
      ServiceNowManager session) {
    // Returned as is, without the tt.j.f call that most factories here make.
    return instance.provideCommonPushService(session);
  }

  @Override
  public CommonPushService get() {
    return proxyProvide(module, sessionProvider.get());
  }
}
