/*
 * Supplies an SQLCipher SQLiteDatabaseHook by giving the license key string to
 * DatabaseModule.provideLicenseHook. A null hook throws NullPointerException.
 */
package app.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DatabaseHookFactory implements Factory<SQLiteDatabaseHook> {
  private final DatabaseModule databaseModule;

  private final Provider<String> licenseKeyProvider;

  public DatabaseHookFactory(DatabaseModule databaseModule,
      Provider<String> licenseKeyProvider) {
    this.databaseModule = databaseModule;
    this.licenseKeyProvider = licenseKeyProvider;
  }

  public static DatabaseHookFactory create(DatabaseModule databaseModule,
      Provider<String> licenseKeyProvider) {
    return new DatabaseHookFactory(databaseModule, licenseKeyProvider);
  }

  public static SQLiteDatabaseHook provideHook(DatabaseModule instance, String licenseKey) {
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseHook(licenseKey));
  }

  @Override
  public SQLiteDatabaseHook get() {
    // The key is fetched from its provider on each get() and the hook is rebuilt each time,
    // because neither this factory nor its use in the storage component adds caching.
    return provideHook(databaseModule, licenseKeyProvider.get());
  }
}
