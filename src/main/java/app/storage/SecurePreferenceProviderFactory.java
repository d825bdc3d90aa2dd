/*
 * Constructs a SecurePreferenceProvider from a RoomDatabaseFactory, an EnvironmentProvider for
 * Environment2 and a PreferenceStore. Each provider is resolved on every get(), so each call
 * yields a new object.
 */
package app.storage;

import app.environment.EnvironmentProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.preferences.PreferenceStore;

public final class SecurePreferenceProviderFactory implements Factory<SecurePreferenceProvider> {
  private final Provider<RoomDatabaseFactory> roomDatabaseFactoryProvider;

  private final Provider<EnvironmentProvider<Environment2>> environmentProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public SecurePreferenceProviderFactory(Provider<RoomDatabaseFactory> roomDatabaseFactoryProvider,
      Provider<EnvironmentProvider<Environment2>> environmentProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.roomDatabaseFactoryProvider = roomDatabaseFactoryProvider;
    this.environmentProvider = environmentProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static SecurePreferenceProviderFactory create(Provider<RoomDatabaseFactory> roomDatabaseFactoryProvider,
      Provider<EnvironmentProvider<Environment2>> environmentProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new SecurePreferenceProviderFactory(roomDatabaseFactoryProvider, environmentProvider, preferenceStoreProvider);
  }

  /**
   * The arguments arrive as resolved instances, in the order database factory, environment
   * provider, preference store. Since the constructor gets no providers, it cannot defer any of
   * them.
   */
  public static SecurePreferenceProvider newInstance(RoomDatabaseFactory roomDatabaseFactory,
      EnvironmentProvider<Environment2> environmentProvider, PreferenceStore preferenceStore) {
    return new SecurePreferenceProvider(roomDatabaseFactory, environmentProvider, preferenceStore);
  }

  @Override
  public SecurePreferenceProvider get() {
    // In the storage component the database factory and environment providers are wrapped in
    // DoubleCheck, and the preference store is a fixed instance. Successive objects built here
    // therefore share the same three dependencies.
    return newInstance(roomDatabaseFactoryProvider.get(), environmentProvider.get(), preferenceStoreProvider.get());
  }
}
