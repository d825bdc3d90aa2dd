/*
 * Dagger factory that builds a SyncStateStore from an EnvironmentPreferencesProvider and a String
 * key. Both providers are resolved on every get(), so each call returns a new store. newInstance
 * builds one from values already at hand, and create wraps two providers in a factory.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.storage.EnvironmentPreferencesProvider;

public final class SyncStateStoreFactory implements Factory<SyncStateStore> {
  private final Provider<EnvironmentPreferencesProvider> dbProvider;

  private final Provider<String> keyProvider;

  public SyncStateStoreFactory(Provider<EnvironmentPreferencesProvider> dbProvider,
      Provider<String> keyProvider) {
    this.dbProvider = dbProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SyncStateStore get() {
    return newInstance(dbProvider.get(), keyProvider.get());
  }

  public static SyncStateStoreFactory create(Provider<EnvironmentPreferencesProvider> dbProvider,
      Provider<String> keyProvider) {
    return new SyncStateStoreFactory(dbProvider, keyProvider);
  }

  public static SyncStateStore newInstance(EnvironmentPreferencesProvider dbProvider, String key) {
    return new SyncStateStore(dbProvider, key);
  }
}
