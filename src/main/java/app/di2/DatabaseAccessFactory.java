/*
 * Dagger factory that yields the RoomDatabaseFactory type the blob and environments database
 * factories take as input, built by the static DatabaseModule.provideRoomBuilder from the manager
 * fetched on each get().
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.storage.RoomDatabaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseAccessFactory implements Factory<RoomDatabaseFactory> {
  private final Provider<ServiceNowManager> contextProvider;

  public DatabaseAccessFactory(Provider<ServiceNowManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseFactory get() {
    return provideDatabaseAccess(contextProvider.get());
  }

  public static DatabaseAccessFactory create(Provider<ServiceNowManager> contextProvider) {
    return new DatabaseAccessFactory(contextProvider);
  }

  public static RoomDatabaseFactory provideDatabaseAccess(ServiceNowManager context) {
    // No module instance is needed since provideRoomBuilder is static; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideRoomBuilder(context));
  }
}
