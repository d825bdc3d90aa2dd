/*
 * Produces a ByteCache from a BlobDatabase: get pulls the database from its provider, and
 * proxyProvide hands it to the module's createByteCache.
 */
package app.di2;

import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.ByteCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlobDatabaseCacheFactory implements Factory<ByteCache> {
  private final AppModule module;

  private final Provider<BlobDatabase> blobDatabaseProvider;

  public BlobDatabaseCacheFactory(AppModule module,
      Provider<BlobDatabase> blobDatabaseProvider) {
    this.module = module;
    this.blobDatabaseProvider = blobDatabaseProvider;
  }

  public static BlobDatabaseCacheFactory create(AppModule module,
      Provider<BlobDatabase> blobDatabaseProvider) {
    return new BlobDatabaseCacheFactory(module, blobDatabaseProvider);
  }

  /**
   * Usable without a factory instance when the database is already at hand; a null cache throws
   * NullPointerException.
   */
  public static ByteCache proxyProvide(AppModule instance, BlobDatabase blobDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.createByteCache(blobDatabase));
  }

  @Override
  public ByteCache get() {
    // The provider is asked again on each call, so each cache request uses whatever database the
    // provider returns then.
    return proxyProvide(module, blobDatabaseProvider.get());
  }
}
