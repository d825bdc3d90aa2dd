/*
 * Dagger factory that builds an OfflineCacheInterceptor from the ServiceComponent settings. create
 * stores the provider, newInstance constructs directly, and get() combines the two.
 */
package api.mobile;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityFactory implements Factory<OfflineCacheInterceptor> {
  private final Provider<ServiceComponent> settingsProvider;

  public ConnectivityFactory(Provider<ServiceComponent> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ConnectivityFactory create(Provider<ServiceComponent> settingsProvider) {
    return new ConnectivityFactory(settingsProvider);
  }

  public static OfflineCacheInterceptor newInstance(ServiceComponent settings) {
    return new OfflineCacheInterceptor(settings);
  }

  @Override
  public OfflineCacheInterceptor get() {
    // Resolves the settings again on each call, so each interceptor gets whatever instance the
    // provider returns at that moment.
    return newInstance(settingsProvider.get());
  }
}
