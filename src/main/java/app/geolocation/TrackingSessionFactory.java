/*
 * Dagger factory for TrackingSession: each get() call resolves the preferences and the application
 * from the providers and builds a new session whose started flag begins false, so separate
 * instances share no start state. newInstance does the same with dependencies the caller supplies.
 */
package app.geolocation;

import com.zennetec.mobilesky.SkyNowApp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackingSessionFactory implements Factory<TrackingSession> {
  private final Provider<GeolocationPreferences> preferencesProvider;

  private final Provider<SkyNowApp> appProvider;

  public TrackingSessionFactory(Provider<GeolocationPreferences> preferencesProvider,
      Provider<SkyNowApp> appProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appProvider = appProvider;
  }

  @Override
  public TrackingSession get() {
    return newInstance(preferencesProvider.get(), appProvider.get());
  }

  public static TrackingSessionFactory create(Provider<GeolocationPreferences> preferencesProvider,
      Provider<SkyNowApp> appProvider) {
    return new TrackingSessionFactory(preferencesProvider, appProvider);
  }

  public static TrackingSession newInstance(GeolocationPreferences preferences, SkyNowApp app) {
    return new TrackingSession(preferences, app);
  }
}
