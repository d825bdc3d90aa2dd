/*
 * Supplies an EnvironmentPreferencesProvider by handing a SecurePreferenceProvider to
 * DatabaseModule.providePreferenceProvider, and refuses a null result.
 */
package app.storage;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<EnvironmentPreferencesProvider> {
  private final DatabaseModule databaseModule;

  private final Provider<SecurePreferenceProvider> preferenceProvider;

  public ProviderFactory(DatabaseModule databaseModule,
      Provider<SecurePreferenceProvider> preferenceProvider) {
    this.databaseModule = databaseModule;
    this.preferenceProvider = preferenceProvider;
  }

  public static ProviderFactory create(DatabaseModule databaseModule,
      Provider<SecurePreferenceProvider> preferenceProvider) {
    return new ProviderFactory(databaseModule, preferenceProvider);
  }

  public static EnvironmentPreferencesProvider provideService(DatabaseModule instance,
      SecurePreferenceProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceProvider(provider));
  }

  @Override
  public EnvironmentPreferencesProvider get() {
    // The secure preference provider is resolved on every get(), and because its factory is
    // unscoped, a new one is built each time. The storage component wraps this factory in
    // DoubleCheck, so in practice that happens once.
    return provideService(databaseModule, preferenceProvider.get());
  }
}
