package app.offline2;

import app.servicenow.ServiceComponent;
import app.storage.EnvironmentPreferencesProvider;

/**
 * Each get() builds a new OfflineUserPreferences.
 */
public final class OfflineUserPreferencesFactory implements tt.e<OfflineUserPreferences> {
  private final gv.a<EnvironmentPreferencesProvider> dbProvider;

  private final gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider;

  private final gv.a<ServiceComponent> tokenProvider;

  private final gv.a<String> keyProvider;

  public OfflineUserPreferencesFactory(gv.a<EnvironmentPreferencesProvider> dbProvider,
      gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider,
      gv.a<ServiceComponent> tokenProvider, gv.a<String> keyProvider) {
    this.dbProvider = dbProvider;
    this.propsProvider = propsProvider;
    this.tokenProvider = tokenProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflineUserPreferences get() {
    // propsProvider is handed over unresolved, unlike the other three, so get() never reads server
    // properties; resolving it is left to OfflineUserPreferences.
    return newInstance(dbProvider.get(), propsProvider, tokenProvider.get(), keyProvider.get());
  }

  public static OfflineUserPreferencesFactory create(gv.a<EnvironmentPreferencesProvider> dbProvider,
      gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider,
      gv.a<ServiceComponent> tokenProvider, gv.a<String> keyProvider) {
    return new OfflineUserPreferencesFactory(dbProvider, propsProvider, tokenProvider, keyProvider);
  }

  /**
   * The provider-typed second parameter must stay in step with the OfflineUserPreferences
   * constructor.
   */
  public static OfflineUserPreferences newInstance(
      EnvironmentPreferencesProvider dbProvider,
      gv.a<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider,
      ServiceComponent tokenProvider, String keyProvider) {
    return new OfflineUserPreferences(dbProvider, propsProvider, tokenProvider, keyProvider);
  }
}
