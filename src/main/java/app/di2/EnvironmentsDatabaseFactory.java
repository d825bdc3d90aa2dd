package app.di2;

import app.storage.RoomDatabaseFactory;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

/**
 * Holds no AppModule and calls the static DatabaseModule.provideEnvironmentsDatabase.
 * EnvironmentRepositoryFactory and RepositoryFactory take this database as input.
 */
public final class EnvironmentsDatabaseFactory implements tt.e<EnvironmentsDatabase> {
  private final gv.a<RoomDatabaseFactory> storageProvider;

  public EnvironmentsDatabaseFactory(gv.a<RoomDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public EnvironmentsDatabase get() {
    return provideEnvironmentsDatabase(storageProvider.get());
  }

  public static EnvironmentsDatabaseFactory create(gv.a<RoomDatabaseFactory> storageProvider) {
    return new EnvironmentsDatabaseFactory(storageProvider);
  }

  /**
   * tt.j.f is applied to the result.
   */
  public static EnvironmentsDatabase provideEnvironmentsDatabase(RoomDatabaseFactory storage) {
    return tt.j.f(DatabaseModule.provideEnvironmentsDatabase(storage));
  }
}
