/*
 * Dagger factory for OfflineUserPreferences, built from environment preferences, server
 * properties, a ServiceComponent and a String key. get() resolves three of the providers on each
 * call but forwards the ServerPropertiesPreferences provider itself. The preferences object
 * therefore holds a Provider it can query when it needs the properties, rather than a value fixed
 * when it was built.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.servicenow.ServiceComponent;
import app.storage.EnvironmentPreferencesProvider;

public final class OfflineUserPreferencesFactory implements Factory<OfflineUserPreferences> {
  private final Provider<EnvironmentPreferencesProvider> dbProvider;

  private final Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider;

  private final Provider<ServiceComponent> tokenProvider;

  private final Provider<String> keyProvider;

  public OfflineUserPreferencesFactory(Provider<EnvironmentPreferencesProvider> dbProvider,
      Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider,
      Provider<ServiceComponent> tokenProvider, Provider<String> keyProvider) {
    this.dbProvider = dbProvider;
    this.propsProvider = propsProvider;
    this.tokenProvider = tokenProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflineUserPreferences get() {
    // propsProvider is passed without get(), matching the Provider parameter of newInstance.
    return newInstance(dbProvider.get(), propsProvider, tokenProvider.get(), keyProvider.get());
  }

  public static OfflineUserPreferencesFactory create(Provider<EnvironmentPreferencesProvider> dbProvider,
      Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider,
      Provider<ServiceComponent> tokenProvider, Provider<String> keyProvider) {
    return new OfflineUserPreferencesFactory(dbProvider, propsProvider, tokenProvider, keyProvider);
  }

  public static OfflineUserPreferences newInstance(
      EnvironmentPreferencesProvider dbProvider,
      Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider,
      ServiceComponent tokenProvider, String keyProvider) {
    return new OfflineUserPreferences(dbProvider, propsProvider, tokenProvider, keyProvider);
  }
}
