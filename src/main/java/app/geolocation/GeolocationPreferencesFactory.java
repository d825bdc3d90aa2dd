/*
 * Dagger factory for GeolocationPreferences. get() resolves the environment-preferences provider,
 * the instance manager and the context at once, but passes the server-properties and
 * release-codename providers on unresolved, so the preferences object reads those values again at
 * each check.
 */
package app.geolocation;

import android.content.Context;

import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;
import app.storage.EnvironmentPreferencesProvider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeolocationPreferencesFactory implements Factory<GeolocationPreferences> {
  /**
   * Supplies the EnvironmentPreferencesProvider given to the base store, whatever the field name
   * suggests.
   */
  private final Provider<EnvironmentPreferencesProvider> schedulerProvider;

  /**
   * Supplies the instance manager given to the base store.
   */
  private final Provider<ServiceNowManager> restClientProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<ReleaseCodename> sessionProvider;

  private final Provider<Context> contextProvider;

  public GeolocationPreferencesFactory(Provider<EnvironmentPreferencesProvider> schedulerProvider,
      Provider<ServiceNowManager> restClientProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ReleaseCodename> sessionProvider, Provider<Context> contextProvider) {
    this.schedulerProvider = schedulerProvider;
    this.restClientProvider = restClientProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationPreferences get() {
    // Builds a new preferences object on every call; only three of the five providers are called
    // here.
    return newInstance(schedulerProvider.get(), restClientProvider.get(), serverPropertiesProvider, sessionProvider, contextProvider.get());
  }

  public static GeolocationPreferencesFactory create(
      Provider<EnvironmentPreferencesProvider> schedulerProvider,
      Provider<ServiceNowManager> restClientProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ReleaseCodename> sessionProvider, Provider<Context> contextProvider) {
    return new GeolocationPreferencesFactory(schedulerProvider, restClientProvider, serverPropertiesProvider, sessionProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the preferences directly; the two
   * Provider arguments are kept and called at each later check.
   */
  public static GeolocationPreferences newInstance(EnvironmentPreferencesProvider environmentPreferencesProvider,
      ServiceNowManager instanceManager,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<ReleaseCodename> session, Context context) {
    return new GeolocationPreferences(environmentPreferencesProvider, instanceManager, serverPropertiesPreferencesProvider, session, context);
  }
}
