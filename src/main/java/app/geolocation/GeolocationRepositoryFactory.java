/*
 * Dagger factory for GeolocationRepository: each get() call resolves a DAO and a scheduler from
 * the providers and builds a new repository, and newInstance does the same with dependencies the
 * caller supplies, which opens the package-private constructor to other packages.
 */
package app.geolocation;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import location.LocationDao;

import dagger.internal.Factory;

public final class GeolocationRepositoryFactory implements Factory<GeolocationRepository> {
  private final Provider<LocationDao> daoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GeolocationRepositoryFactory(Provider<LocationDao> daoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GeolocationRepository get() {
    return newInstance(daoProvider.get(), schedulerProvider.get());
  }

  public static GeolocationRepositoryFactory create(Provider<LocationDao> daoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GeolocationRepositoryFactory(daoProvider, schedulerProvider);
  }

  public static GeolocationRepository newInstance(LocationDao dao, Scheduler scheduler) {
    return new GeolocationRepository(dao, scheduler);
  }
}
