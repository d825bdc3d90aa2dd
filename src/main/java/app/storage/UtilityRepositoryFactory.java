/*
 * Supplies a FileEncryptor by passing a SqlCipherEncryptor to DatabaseModule.provideEncryptor, and
 * turns a null result into a NullPointerException.
 */
package app.storage;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class UtilityRepositoryFactory implements Factory<FileEncryptor> {
  private final DatabaseModule databaseModule;

  private final Provider<SqlCipherEncryptor> encryptorProvider;

  public UtilityRepositoryFactory(DatabaseModule databaseModule,
      Provider<SqlCipherEncryptor> encryptorProvider) {
    this.databaseModule = databaseModule;
    this.encryptorProvider = encryptorProvider;
  }

  public static UtilityRepositoryFactory create(DatabaseModule databaseModule,
      Provider<SqlCipherEncryptor> encryptorProvider) {
    return new UtilityRepositoryFactory(databaseModule, encryptorProvider);
  }

  public static FileEncryptor provideUtility(DatabaseModule instance,
      SqlCipherEncryptor encryptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptor(encryptor));
  }

  @Override
  public FileEncryptor get() {
    // Each get() obtains an encryptor from its provider before calling the module, so nothing here
    // is reused between calls. Caching happens only where the storage component adds DoubleCheck
    // further up.
    return provideUtility(databaseModule, encryptorProvider.get());
  }
}
