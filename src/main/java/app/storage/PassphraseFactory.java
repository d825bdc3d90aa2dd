/*
 * Produces the database key string by passing a KeyStoreHelper2 to
 * DatabaseModule.provideDatabaseKey, and throws if the result is null.
 */
package app.storage;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PassphraseFactory implements Factory<String> {
  private final DatabaseModule databaseModule;

  private final Provider<KeyStoreHelper2> keyStoreHelperProvider;

  public PassphraseFactory(DatabaseModule databaseModule,
      Provider<KeyStoreHelper2> keyStoreHelperProvider) {
    this.databaseModule = databaseModule;
    this.keyStoreHelperProvider = keyStoreHelperProvider;
  }

  public static PassphraseFactory create(DatabaseModule databaseModule,
      Provider<KeyStoreHelper2> keyStoreHelperProvider) {
    return new PassphraseFactory(databaseModule, keyStoreHelperProvider);
  }

  public static String providePassphrase(DatabaseModule instance,
      KeyStoreHelper2 keyStoreHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseKey(keyStoreHelper));
  }

  @Override
  public String get() {
    // Nothing is cached: each get() resolves a KeyStoreHelper2 and asks the module again. In the
    // storage component neither the passphrase provider nor the helper provider is wrapped, so
    // every consumer triggers a new computation.
    return providePassphrase(databaseModule, keyStoreHelperProvider.get());
  }
}
