package api.mobile;

import app.servicenow.ServiceNowManager;

public final class ClientTypeInterceptorFactory implements tt.e<ClientTypeInterceptor> {
  private final gv.a<ServiceNowManager> configProvider;

  public ClientTypeInterceptorFactory(gv.a<ServiceNowManager> configProvider) {
    this.configProvider = configProvider;
  }

  public static ClientTypeInterceptorFactory create(gv.a<ServiceNowManager> configProvider) {
    return new ClientTypeInterceptorFactory(configProvider);
  }

  public static ClientTypeInterceptor newInstance(ServiceNowManager config) {
    return new ClientTypeInterceptor(config);
  }

  @Override
  public ClientTypeInterceptor get() {
    // A new interceptor is built on every call, so the client type is taken from the manager
    // current at that moment.
    return newInstance(configProvider.get());
  }
}
