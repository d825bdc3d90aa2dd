/*
 * Supplies a Base64Encoder from DatabaseModule.provideLineEncoder, which is separate from the
 * default encoder binding. Each get() calls the module again, and a null result throws. The
 * storage component passes this encoder to the encrypted vault.
 */
package app.storage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CryptoFactoryAlt implements Factory<KeyStoreHelper2.Base64Encoder> {
  private final DatabaseModule databaseModule;

  public CryptoFactoryAlt(DatabaseModule databaseModule) {
    this.databaseModule = databaseModule;
  }

  public static CryptoFactoryAlt create(DatabaseModule databaseModule) {
    return new CryptoFactoryAlt(databaseModule);
  }

  public static KeyStoreHelper2.Base64Encoder provideFactory(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLineEncoder());
  }

  @Override
  public KeyStoreHelper2.Base64Encoder get() {
    return provideFactory(databaseModule);
  }
}
