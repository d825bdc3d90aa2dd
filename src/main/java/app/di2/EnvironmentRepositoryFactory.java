/*
 * Dagger factory that holds the module and a lazily queried database provider; the database is
 * resolved only inside get(), and the module is called again on every call, with no caching in
 * this class.
 */
package app.di2;

import location.LocationDao;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the LocationDao that AppModule.provideEnvironmentDao builds from an
 * EnvironmentsDatabase fetched on each get().
 */
public final class EnvironmentRepositoryFactory implements Factory<LocationDao> {
  private final AppModule module;

  private final Provider<EnvironmentsDatabase> databaseProvider;

  public EnvironmentRepositoryFactory(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationDao get() {
    // Fetching the database here, not in the constructor, lets the factory be built without
    // resolving the database at all.
    return provideEnvironmentRepository(module, databaseProvider.get());
  }

  public static EnvironmentRepositoryFactory create(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    return new EnvironmentRepositoryFactory(module, databaseProvider);
  }

  public static LocationDao provideEnvironmentRepository(AppModule instance,
      EnvironmentsDatabase database) {
    // A null DAO from provideEnvironmentDao throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentDao(database));
  }
}
