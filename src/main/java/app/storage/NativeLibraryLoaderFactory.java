/*
 * Dagger factory for the NativeLibraryLoader that DatabaseModule builds from a SqlCipherLoader.
 * get first resolves the loader through its provider, then hands it to the module and rejects a
 * null result.
 */
package app.storage;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NativeLibraryLoaderFactory implements Factory<NativeLibraryLoader> {
  private final DatabaseModule module;

  private final Provider<SqlCipherLoader> sqlCipherInitializerProvider;

  public NativeLibraryLoaderFactory(DatabaseModule module, Provider<SqlCipherLoader> sqlCipherInitializerProvider) {
    this.module = module;
    this.sqlCipherInitializerProvider = sqlCipherInitializerProvider;
  }

  @Override
  public NativeLibraryLoader get() {
    // The SqlCipherLoader is fetched on every get, so the module is asked for a new initializer
    // each time unless the provider itself caches.
    return provideInitializer(module, sqlCipherInitializerProvider.get());
  }

  public static NativeLibraryLoaderFactory create(DatabaseModule module, Provider<SqlCipherLoader> sqlCipherInitializerProvider) {
    return new NativeLibraryLoaderFactory(module, sqlCipherInitializerProvider);
  }

  public static NativeLibraryLoader provideInitializer(DatabaseModule instance, SqlCipherLoader sqlCipherInitializer) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializer(sqlCipherInitializer));
  }
}
