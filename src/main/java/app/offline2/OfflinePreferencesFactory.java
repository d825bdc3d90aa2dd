package app.offline2;

import app.storage.EnvironmentPreferencesProvider;

/**
 * Builds a new OfflinePreferences on every get(), resolving the store and key providers each time;
 * nothing is cached here.
 */
public final class OfflinePreferencesFactory implements tt.e<OfflinePreferences> {
  private final gv.a<EnvironmentPreferencesProvider> dbProvider;

  private final gv.a<String> keyProvider;

  public OfflinePreferencesFactory(gv.a<EnvironmentPreferencesProvider> dbProvider,
      gv.a<String> keyProvider) {
    this.dbProvider = dbProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflinePreferences get() {
    return newInstance(dbProvider.get(), keyProvider.get());
  }

  public static OfflinePreferencesFactory create(gv.a<EnvironmentPreferencesProvider> dbProvider,
      gv.a<String> keyProvider) {
    return new OfflinePreferencesFactory(dbProvider, keyProvider);
  }

  /**
   * Direct construction from already resolved values, without the providers.
   */
  public static OfflinePreferences newInstance(EnvironmentPreferencesProvider dbProvider,
      String key) {
    return new OfflinePreferences(dbProvider, key);
  }
}
