/*
 * Dagger factory that creates an SdkRestClient around the NetworkStateMonitor supplied by
 * apiProvider. Each get() resolves the monitor and builds a new client.
 */
package api.mobile;

import com.zennetec.sdk.rest.SdkRestClient;

import app.accessibility4.NetworkStateMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkRestClientFactory implements Factory<SdkRestClient> {
  private final Provider<NetworkStateMonitor> apiProvider;

  public SdkRestClientFactory(Provider<NetworkStateMonitor> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static SdkRestClientFactory create(Provider<NetworkStateMonitor> apiProvider) {
    return new SdkRestClientFactory(apiProvider);
  }

  /**
   * Static path for callers that already hold a monitor.
   */
  public static SdkRestClient newInstance(NetworkStateMonitor api) {
    return new SdkRestClient(api);
  }

  @Override
  public SdkRestClient get() {
    return newInstance(apiProvider.get());
  }
}
