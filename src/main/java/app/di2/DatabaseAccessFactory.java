package app.di2;

import app.instance.InstanceManager;
import app.storage.RoomDatabaseFactory;

/**
 * Holds no AppModule; the RoomDatabaseFactory comes from the static
 * DatabaseModule.provideRoomBuilder. The blob, parcels and environments database factories take it
 * as input.
 */
public final class DatabaseAccessFactory implements tt.e<RoomDatabaseFactory> {
  private final gv.a<InstanceManager> contextProvider;

  public DatabaseAccessFactory(gv.a<InstanceManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseFactory get() {
    return provideDatabaseAccess(contextProvider.get());
  }

  public static DatabaseAccessFactory create(gv.a<InstanceManager> contextProvider) {
    return new DatabaseAccessFactory(contextProvider);
  }

  public static RoomDatabaseFactory provideDatabaseAccess(InstanceManager context) {
    return tt.j.f(DatabaseModule.provideRoomBuilder(context));
  }
}
