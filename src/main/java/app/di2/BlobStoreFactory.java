/*
 * Dagger factory that builds a ByteCache from the module and a BlobDatabase; the database is
 * fetched from its provider only when get() runs, so constructing the factory triggers no database
 * work.
 */
package app.di2;

import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.ByteCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlobStoreFactory implements Factory<ByteCache> {
  private final AppModule module;

  private final Provider<BlobDatabase> databaseProvider;

  public BlobStoreFactory(AppModule module, Provider<BlobDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ByteCache get() {
    return provideBlobStore(module, databaseProvider.get());
  }

  public static BlobStoreFactory create(AppModule module,
      Provider<BlobDatabase> databaseProvider) {
    return new BlobStoreFactory(module, databaseProvider);
  }

  public static ByteCache provideBlobStore(AppModule instance, BlobDatabase database) {
    // The module's provideByteCache must not return null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideByteCache(database));
  }
}
