package app.offline2;

import app.storage.EnvironmentPreferencesProvider;

/**
 * Each get() resolves both providers and builds a new SyncStateStore; the key string is resolved
 * per call, not stored.
 */
public final class SyncStateStoreFactory implements tt.e<SyncStateStore> {
  private final gv.a<EnvironmentPreferencesProvider> dbProvider;

  private final gv.a<String> keyProvider;

  public SyncStateStoreFactory(gv.a<EnvironmentPreferencesProvider> dbProvider,
      gv.a<String> keyProvider) {
    this.dbProvider = dbProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SyncStateStore get() {
    return newInstance(dbProvider.get(), keyProvider.get());
  }

  public static SyncStateStoreFactory create(gv.a<EnvironmentPreferencesProvider> dbProvider,
      gv.a<String> keyProvider) {
    return new SyncStateStoreFactory(dbProvider, keyProvider);
  }

  /**
   * Construction from resolved values, for wiring without providers.
   */
  public static SyncStateStore newInstance(EnvironmentPreferencesProvider dbProvider, String key) {
    return new SyncStateStore(dbProvider, key);
  }
}
