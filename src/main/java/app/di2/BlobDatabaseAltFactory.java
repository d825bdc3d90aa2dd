/*
 * Dagger factory that turns a RoomDatabaseFactory, taken from its provider on each get(), into a
 * BlobDatabase through the static DatabaseModule.provideParcelsDatabase, so no module instance is
 * held.
 */
package app.di2;

import app.storage.RoomDatabaseFactory;

import com.zennetec.mobilesky.utils.BlobDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlobDatabaseAltFactory implements Factory<BlobDatabase> {
  private final Provider<RoomDatabaseFactory> storageProvider;

  public BlobDatabaseAltFactory(Provider<RoomDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BlobDatabase get() {
    return provideBlobDatabaseAlt(storageProvider.get());
  }

  public static BlobDatabaseAltFactory create(Provider<RoomDatabaseFactory> storageProvider) {
    return new BlobDatabaseAltFactory(storageProvider);
  }

  public static BlobDatabase provideBlobDatabaseAlt(RoomDatabaseFactory storage) {
    // This calls provideParcelsDatabase, whereas BlobDatabaseFactory calls provideBlobDatabase;
    // both yield the BlobDatabase type. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideParcelsDatabase(storage));
  }
}
