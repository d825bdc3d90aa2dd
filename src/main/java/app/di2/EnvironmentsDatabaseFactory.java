/*
 * Dagger factory that produces the EnvironmentsDatabase from the RoomDatabaseFactory fetched on
 * each get(), using the static DatabaseModule.provideEnvironmentsDatabase, so it stores no module.
 */
package app.di2;

import app.storage.RoomDatabaseFactory;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnvironmentsDatabaseFactory implements Factory<EnvironmentsDatabase> {
  private final Provider<RoomDatabaseFactory> storageProvider;

  public EnvironmentsDatabaseFactory(Provider<RoomDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public EnvironmentsDatabase get() {
    return provideEnvironmentsDatabase(storageProvider.get());
  }

  public static EnvironmentsDatabaseFactory create(Provider<RoomDatabaseFactory> storageProvider) {
    return new EnvironmentsDatabaseFactory(storageProvider);
  }

  public static EnvironmentsDatabase provideEnvironmentsDatabase(RoomDatabaseFactory storage) {
    // Throws NullPointerException if the static provider returns null. The result type is the
    // input of EnvironmentRepositoryFactory and RepositoryFactory.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideEnvironmentsDatabase(storage));
  }
}
