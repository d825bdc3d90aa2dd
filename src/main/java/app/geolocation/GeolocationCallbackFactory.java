/*
 * Dagger factory for GeolocationCallback: get() takes a repository from its provider and builds a
 * new callback on every call, while newInstance builds one from a repository the caller already
 * holds and can reach the package-private constructor.
 */
package app.geolocation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeolocationCallbackFactory implements Factory<GeolocationCallback> {
  private final Provider<GeolocationRepository> repositoryProvider;

  public GeolocationCallbackFactory(Provider<GeolocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeolocationCallback get() {
    return newInstance(repositoryProvider.get());
  }

  public static GeolocationCallbackFactory create(
      Provider<GeolocationRepository> repositoryProvider) {
    return new GeolocationCallbackFactory(repositoryProvider);
  }

  public static GeolocationCallback newInstance(GeolocationRepository repository) {
    return new GeolocationCallback(repository);
  }
}
