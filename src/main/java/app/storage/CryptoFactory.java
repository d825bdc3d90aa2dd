/*
 * Supplies a Base64Encoder from DatabaseModule.provideDefaultEncoder, calling the module anew on
 * each get() and rejecting a null result. The storage component feeds this encoder to
 * KeyStoreHelper2.
 */
package app.storage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CryptoFactory implements Factory<KeyStoreHelper2.Base64Encoder> {
  private final DatabaseModule databaseModule;

  public CryptoFactory(DatabaseModule databaseModule) {
    this.databaseModule = databaseModule;
  }

  public static CryptoFactory create(DatabaseModule databaseModule) {
    return new CryptoFactory(databaseModule);
  }

  public static KeyStoreHelper2.Base64Encoder provideFactory(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultEncoder());
  }

  @Override
  public KeyStoreHelper2.Base64Encoder get() {
    return provideFactory(databaseModule);
  }
}
