/*
 * Dagger factory for GeolocationUploader. get() resolves the repository, the instance manager and
 * a session-id Single once per call and passes the preferences provider on unresolved, so the
 * uploader looks up preferences at each upload. newInstance builds an uploader from dependencies
 * the caller supplies.
 */
package app.geolocation;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;

import app.servicenow.ServiceNowManager;

import dagger.internal.Factory;

public final class GeolocationUploaderFactory implements Factory<GeolocationUploader> {
  private final Provider<GeolocationRepository> repositoryProvider;

  private final Provider<GeolocationPreferences> preferencesProvider;

  private final Provider<ServiceNowManager> restClientProvider;

  /**
   * Resolved once per get(), so each uploader keeps the same session-id Single for its whole
   * lifetime.
   */
  private final Provider<Single<String>> sessionIdProvider;

  public GeolocationUploaderFactory(Provider<GeolocationRepository> repositoryProvider,
      Provider<GeolocationPreferences> preferencesProvider,
      Provider<ServiceNowManager> restClientProvider, Provider<Single<String>> sessionIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.restClientProvider = restClientProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public GeolocationUploader get() {
    // Each call builds a new uploader with its own empty disposable set.
    return newInstance(repositoryProvider.get(), preferencesProvider, restClientProvider.get(), sessionIdProvider.get());
  }

  public static GeolocationUploaderFactory create(
      Provider<GeolocationRepository> repositoryProvider,
      Provider<GeolocationPreferences> preferencesProvider,
      Provider<ServiceNowManager> restClientProvider, Provider<Single<String>> sessionIdProvider) {
    return new GeolocationUploaderFactory(repositoryProvider, preferencesProvider, restClientProvider, sessionIdProvider);
  }

  public static GeolocationUploader newInstance(GeolocationRepository repository,
      Provider<GeolocationPreferences> preferencesProvider, ServiceNowManager restClient,
      Single<String> sessionIdSingle) {
    return new GeolocationUploader(repository, preferencesProvider, restClient, sessionIdSingle);
  }
}
