/*
 * Constructs a SqlCipherEncryptor from a UtilityDatabase and a key string, resolving both
 * providers on each get(), so every call returns a new encryptor.
 */
package app.storage;

import com.zennetec.storage.UtilityDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UtilityDatabaseFactory implements Factory<SqlCipherEncryptor> {
  private final Provider<UtilityDatabase> databaseProvider;

  private final Provider<String> keyProvider;

  public UtilityDatabaseFactory(Provider<UtilityDatabase> databaseProvider,
      Provider<String> keyProvider) {
    this.databaseProvider = databaseProvider;
    this.keyProvider = keyProvider;
  }

  public static UtilityDatabaseFactory create(Provider<UtilityDatabase> databaseProvider,
      Provider<String> keyProvider) {
    return new UtilityDatabaseFactory(databaseProvider, keyProvider);
  }

  /**
   * The key is passed as a resolved String. In the storage component it comes from the passphrase
   * provider, which is recomputed on each request, while the database is cached.
   */
  public static SqlCipherEncryptor newInstance(UtilityDatabase database, String key) {
    return new SqlCipherEncryptor(database, key);
  }

  @Override
  public SqlCipherEncryptor get() {
    return newInstance(databaseProvider.get(), keyProvider.get());
  }
}
