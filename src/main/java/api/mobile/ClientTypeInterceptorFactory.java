/*
 * Dagger factory for ClientTypeInterceptor, fed by a provider of the manager whose service locator
 * supplies the client type header value.
 */
package api.mobile;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientTypeInterceptorFactory implements Factory<ClientTypeInterceptor> {
  private final Provider<ServiceNowManager> configProvider;

  public ClientTypeInterceptorFactory(Provider<ServiceNowManager> configProvider) {
    this.configProvider = configProvider;
  }

  public static ClientTypeInterceptorFactory create(Provider<ServiceNowManager> configProvider) {
    return new ClientTypeInterceptorFactory(configProvider);
  }

  public static ClientTypeInterceptor newInstance(ServiceNowManager config) {
    return new ClientTypeInterceptor(config);
  }

  @Override
  public ClientTypeInterceptor get() {
    // The interceptor reads the header value once in its constructor, so the manager's state at
    // this call fixes the header for that instance.
    return newInstance(configProvider.get());
  }
}
