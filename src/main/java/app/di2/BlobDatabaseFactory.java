/*
 * Dagger factory that builds a BlobDatabase from the RoomDatabaseFactory fetched on each get(),
 * through the static DatabaseModule.provideBlobDatabase, holding no module instance.
 */
package app.di2;

import app.storage.RoomDatabaseFactory;

import com.zennetec.mobilesky.utils.BlobDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlobDatabaseFactory implements Factory<BlobDatabase> {
  private final Provider<RoomDatabaseFactory> storageProvider;

  public BlobDatabaseFactory(Provider<RoomDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BlobDatabase get() {
    return provideBlobDatabase(storageProvider.get());
  }

  public static BlobDatabaseFactory create(Provider<RoomDatabaseFactory> storageProvider) {
    return new BlobDatabaseFactory(storageProvider);
  }

  public static BlobDatabase provideBlobDatabase(RoomDatabaseFactory storage) {
    // Throws NullPointerException if provideBlobDatabase returns null; BlobDatabaseAltFactory
    // yields the same type from provideParcelsDatabase instead.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideBlobDatabase(storage));
  }
}
