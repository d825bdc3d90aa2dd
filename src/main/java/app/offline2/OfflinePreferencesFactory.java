/*
 * Dagger factory that builds OfflinePreferences from an EnvironmentPreferencesProvider and a
 * String key. get() resolves both providers afresh each time and newInstance constructs the
 * preferences directly, so every call yields a new object. Which key is used depends on the
 * Provider<String> the dependency graph binds.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.storage.EnvironmentPreferencesProvider;

public final class OfflinePreferencesFactory implements Factory<OfflinePreferences> {
  private final Provider<EnvironmentPreferencesProvider> dbProvider;

  private final Provider<String> keyProvider;

  public OfflinePreferencesFactory(Provider<EnvironmentPreferencesProvider> dbProvider,
      Provider<String> keyProvider) {
    this.dbProvider = dbProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflinePreferences get() {
    return newInstance(dbProvider.get(), keyProvider.get());
  }

  public static OfflinePreferencesFactory create(Provider<EnvironmentPreferencesProvider> dbProvider,
      Provider<String> keyProvider) {
    return new OfflinePreferencesFactory(dbProvider, keyProvider);
  }

  public static OfflinePreferences newInstance(EnvironmentPreferencesProvider dbProvider,
      String key) {
    return new OfflinePreferences(dbProvider, key);
  }
}
