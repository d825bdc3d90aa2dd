package api.mobile;

import com.zennetec.sdk.rest.SdkRestClient;

import app.accessibility4.NetworkStateMonitor;

/**
 * Each get() builds a new SdkRestClient around the monitor the provider returns at that call;
 * nothing is reused.
 */
public final class SdkRestClientFactory implements tt.e<SdkRestClient> {
  private final gv.a<NetworkStateMonitor> apiProvider;

  public SdkRestClientFactory(gv.a<NetworkStateMonitor> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static SdkRestClientFactory create(gv.a<NetworkStateMonitor> apiProvider) {
    return new SdkRestClientFactory(apiProvider);
  }

  public static SdkRestClient newInstance(NetworkStateMonitor api) {
    return new SdkRestClient(api);
  }

  @Override
  public SdkRestClient get() {
    return newInstance(apiProvider.get());
  }
}
