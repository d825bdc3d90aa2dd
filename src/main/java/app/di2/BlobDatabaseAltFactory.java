package app.di2;

import app.storage.RoomDatabaseFactory;

import com.zennetec.mobilesky.utils.BlobDatabase;

/**
 * Yields the same BlobDatabase type as BlobDatabaseFactory, but from
 * DatabaseModule.provideParcelsDatabase. Keep the two apart when binding.
 */
public final class BlobDatabaseAltFactory implements tt.e<BlobDatabase> {
  private final gv.a<RoomDatabaseFactory> storageProvider;

  public BlobDatabaseAltFactory(gv.a<RoomDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BlobDatabase get() {
    return provideBlobDatabaseAlt(storageProvider.get());
  }

  public static BlobDatabaseAltFactory create(gv.a<RoomDatabaseFactory> storageProvider) {
    return new BlobDatabaseAltFactory(storageProvider);
  }

  public static BlobDatabase provideBlobDatabaseAlt(RoomDatabaseFactory storage) {
    return tt.j.f(DatabaseModule.provideParcelsDatabase(storage));
  }
}
