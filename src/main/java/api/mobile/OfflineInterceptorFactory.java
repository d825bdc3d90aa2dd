package api.mobile;

import app.servicenow.ServiceComponent;

/**
 * The OfflineInterceptor constructor is package-private, so code outside api.mobile obtains
 * instances through this factory.
 */
public final class OfflineInterceptorFactory implements tt.e<OfflineInterceptor> {
  private final gv.a<ServiceComponent> settingsProvider;

  public OfflineInterceptorFactory(gv.a<ServiceComponent> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static OfflineInterceptorFactory create(gv.a<ServiceComponent> settingsProvider) {
    return new OfflineInterceptorFactory(settingsProvider);
  }

  public static OfflineInterceptor newInstance(ServiceComponent settings) {
    return new OfflineInterceptor(settings);
  }

  @Override
  public OfflineInterceptor get() {
    return newInstance(settingsProvider.get());
  }
}
