package app.di2;

import app.storage.RoomDatabaseFactory;

import com.zennetec.mobilesky.utils.BlobDatabase;

/**
 * Yields a BlobDatabase from DatabaseModule.provideBlobDatabase. BlobDatabaseAltFactory yields the
 * same type via provideParcelsDatabase, so the type alone is ambiguous.
 */
public final class BlobDatabaseFactory implements tt.e<BlobDatabase> {
  private final gv.a<RoomDatabaseFactory> storageProvider;

  public BlobDatabaseFactory(gv.a<RoomDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BlobDatabase get() {
    return provideBlobDatabase(storageProvider.get());
  }

  public static BlobDatabaseFactory create(gv.a<RoomDatabaseFactory> storageProvider) {
    return new BlobDatabaseFactory(storageProvider);
  }

  public static BlobDatabase provideBlobDatabase(RoomDatabaseFactory storage) {
    return tt.j.f(DatabaseModule.provideBlobDatabase(storage));
  }
}
