/*
 * Dagger factory for the SQLCipher SupportOpenHelperFactory produced by DatabaseModule. get
 * resolves the database key and the SQLiteDatabaseHook through their providers, then passes both
 * to the module and returns its non-null result. No value is cached, so each get asks both
 * providers and the module again.
 */
package app.storage;

import javax.inject.Provider;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class OpenHelperFactoryFactory implements Factory<SupportOpenHelperFactory> {
  private final DatabaseModule module;

  private final Provider<String> databaseKeyProvider;

  private final Provider<SQLiteDatabaseHook> sqlCipherLicenseHookProvider;

  public OpenHelperFactoryFactory(DatabaseModule module, Provider<String> databaseKeyProvider, Provider<SQLiteDatabaseHook> sqlCipherLicenseHookProvider) {
    this.module = module;
    this.databaseKeyProvider = databaseKeyProvider;
    this.sqlCipherLicenseHookProvider = sqlCipherLicenseHookProvider;
  }

  @Override
  public SupportOpenHelperFactory get() {
    // The key is resolved before the hook, and both must be available before the module is called.
    return provideOpenHelperFactory(module, databaseKeyProvider.get(), sqlCipherLicenseHookProvider.get());
  }

  public static OpenHelperFactoryFactory create(DatabaseModule module, Provider<String> databaseKeyProvider, Provider<SQLiteDatabaseHook> sqlCipherLicenseHookProvider) {
    return new OpenHelperFactoryFactory(module, databaseKeyProvider, sqlCipherLicenseHookProvider);
  }

  /**
   * For callers that already hold the key and hook; a null from the module throws
   * NullPointerException here.
   */
  public static SupportOpenHelperFactory provideOpenHelperFactory(DatabaseModule instance, String databaseKey, SQLiteDatabaseHook sqlCipherLicenseHook) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenHelperFactory(databaseKey, sqlCipherLicenseHook));
  }
}
