/*
 * Supplies the UtilityDatabase through Dagger: get() takes a RoomDatabaseFactory from the injected
 * provider and passes it, with the module, to provideUtilityDatabase, which asks
 * DatabaseModule.provideUtilityDatabase to build the database.
 */
package app.storage;

import com.zennetec.storage.UtilityDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class UtilityDatabaseProviderFactory implements Factory<UtilityDatabase> {
  private final DatabaseModule module;

  private final Provider<RoomDatabaseFactory> baseRoomBuilderProvider;

  public UtilityDatabaseProviderFactory(DatabaseModule module, Provider<RoomDatabaseFactory> baseRoomBuilderProvider) {
    this.module = module;
    this.baseRoomBuilderProvider = baseRoomBuilderProvider;
  }

  @Override
  public UtilityDatabase get() {
    return provideUtilityDatabase(module, baseRoomBuilderProvider.get());
  }

  public static UtilityDatabaseProviderFactory create(DatabaseModule module, Provider<RoomDatabaseFactory> baseRoomBuilderProvider) {
    return new UtilityDatabaseProviderFactory(module, baseRoomBuilderProvider);
  }

  public static UtilityDatabase provideUtilityDatabase(DatabaseModule instance, RoomDatabaseFactory baseRoomBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so a caller never receives a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideUtilityDatabase(baseRoomBuilder));
  }
}
