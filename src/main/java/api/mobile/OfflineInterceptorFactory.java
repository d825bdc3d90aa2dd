/*
 * Dagger factory for OfflineInterceptor, which answers every request with a local 499 "Offline"
 * response while the settings report offline.
 */
package api.mobile;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineInterceptorFactory implements Factory<OfflineInterceptor> {
  private final Provider<ServiceComponent> settingsProvider;

  public OfflineInterceptorFactory(Provider<ServiceComponent> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static OfflineInterceptorFactory create(Provider<ServiceComponent> settingsProvider) {
    return new OfflineInterceptorFactory(settingsProvider);
  }

  public static OfflineInterceptor newInstance(ServiceComponent settings) {
    return new OfflineInterceptor(settings);
  }

  @Override
  public OfflineInterceptor get() {
    // The interceptor keeps this settings object and checks it on each request, so later changes
    // to its offline state take effect.
    return newInstance(settingsProvider.get());
  }
}
