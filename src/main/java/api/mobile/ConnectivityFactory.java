package api.mobile;

import app.servicenow.ServiceComponent;

/**
 * Produces a new OfflineCacheInterceptor on each get(), built from the ServiceComponent the
 * provider returns at that call.
 */
public final class ConnectivityFactory implements tt.e<OfflineCacheInterceptor> {
  private final gv.a<ServiceComponent> settingsProvider;

  public ConnectivityFactory(gv.a<ServiceComponent> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ConnectivityFactory create(gv.a<ServiceComponent> settingsProvider) {
    return new ConnectivityFactory(settingsProvider);
  }

  public static OfflineCacheInterceptor newInstance(ServiceComponent settings) {
    return new OfflineCacheInterceptor(settings);
  }

  @Override
  public OfflineCacheInterceptor get() {
    return newInstance(settingsProvider.get());
  }
}
