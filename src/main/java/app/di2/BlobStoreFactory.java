package app.di2;

import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.ByteCache;

/**
 * Yields the ByteCache built from a BlobDatabase. PreferenceStoreFactory and UtilsFactory both
 * take a ByteCache as input.
 */
public final class BlobStoreFactory implements tt.e<ByteCache> {
  private final AppModule module;

  private final gv.a<BlobDatabase> databaseProvider;

  public BlobStoreFactory(AppModule module, gv.a<BlobDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ByteCache get() {
    return provideBlobStore(module, databaseProvider.get());
  }

  public static BlobStoreFactory create(AppModule module,
      gv.a<BlobDatabase> databaseProvider) {
    return new BlobStoreFactory(module, databaseProvider);
  }

  /**
   * The result passes through tt.j.f.
   */
  public static ByteCache provideBlobStore(AppModule instance, BlobDatabase database) {
    return tt.j.f(instance.provideByteCache(database));
  }
}
