/*
 * Constructs a RoomDatabaseFactory from a Context, an SQLCipher SupportOpenHelperFactory and a
 * NativeLibraryLoader, resolving all three providers on each get().
 */
package app.storage;

import android.content.Context;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<RoomDatabaseFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<SupportOpenHelperFactory> openHelperFactoryProvider;

  private final Provider<NativeLibraryLoader> loaderProvider;

  public DatabaseFactory(Provider<Context> contextProvider,
      Provider<SupportOpenHelperFactory> openHelperFactoryProvider,
      Provider<NativeLibraryLoader> loaderProvider) {
    this.contextProvider = contextProvider;
    this.openHelperFactoryProvider = openHelperFactoryProvider;
    this.loaderProvider = loaderProvider;
  }

  public static DatabaseFactory create(Provider<Context> contextProvider,
      Provider<SupportOpenHelperFactory> openHelperFactoryProvider,
      Provider<NativeLibraryLoader> loaderProvider) {
    return new DatabaseFactory(contextProvider, openHelperFactoryProvider, loaderProvider);
  }

  /**
   * The arguments are passed in the given order: context, open helper factory, native loader.
   * Nothing is checked for null here.
   */
  public static RoomDatabaseFactory newInstance(Context context,
      SupportOpenHelperFactory openHelperFactory, NativeLibraryLoader loader) {
    return new RoomDatabaseFactory(context, openHelperFactory, loader);
  }

  @Override
  public RoomDatabaseFactory get() {
    // In the storage component this factory sits behind DoubleCheck. The context, open helper
    // factory and loader are therefore resolved once, on the first request for the database
    // factory.
    return newInstance(contextProvider.get(), openHelperFactoryProvider.get(), loaderProvider.get());
  }
}
