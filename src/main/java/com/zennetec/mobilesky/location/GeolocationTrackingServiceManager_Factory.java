/*
 * Supplies GeolocationTrackingServiceManager instances through Dagger's Factory interface. create
 * stores eight providers in final fields. Each get() resolves four of them (session manager, alarm
 * manager, permission checker, alarm intent) and passes the other four on unresolved to
 * newInstance, which calls the manager's constructor. Code that already holds the resolved
 * dependencies can call newInstance directly.
 */
package com.zennetec.mobilesky.location;

import alarm.AppComponent;
import android.app.PendingIntent;
import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationRepository;
import app.geolocation.TrackingSession;
import app.permissions.PermissionFacade;
import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GeolocationTrackingServiceManager on each get(); its constructor is package-private, so
 * the factory sits beside it. The session, settings, properties and repository are handed over as
 * providers; the manager registers itself as a ServiceNowManager listener (register is true).
 */
public final class GeolocationTrackingServiceManager_Factory implements Factory<GeolocationTrackingServiceManager> {
  /**
   * Resolved on every get(), so each new manager holds the instance this provider returns at that
   * moment.
   */
  private final Provider<ServiceNowManager> sessionManagerProvider;

  /**
   * Passed on as a provider rather than resolved here, so the manager decides when, and how often,
   * to call it.
   */
  private final Provider<TrackingSession> trackingSessionProvider;

  private final Provider<GeolocationPreferences> trackingSettingsProvider;

  private final Provider<AppComponent> alarmManagerProvider;

  private final Provider<PermissionFacade> permissionCheckerProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<GeolocationRepository> locationUpdatesProvider;

  /**
   * Resolved in get() like the session manager, so the PendingIntent a manager gets is fixed for
   * that manager's lifetime.
   */
  private final Provider<PendingIntent> alarmIntentProvider;

  public GeolocationTrackingServiceManager_Factory(Provider<ServiceNowManager> sessionManagerProvider,
      Provider<TrackingSession> trackingSessionProvider,
      Provider<GeolocationPreferences> trackingSettingsProvider,
      Provider<AppComponent> alarmManagerProvider,
      Provider<PermissionFacade> permissionCheckerProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<GeolocationRepository> locationUpdatesProvider,
      Provider<PendingIntent> alarmIntentProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.trackingSessionProvider = trackingSessionProvider;
    this.trackingSettingsProvider = trackingSettingsProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.propertiesProvider = propertiesProvider;
    this.locationUpdatesProvider = locationUpdatesProvider;
    this.alarmIntentProvider = alarmIntentProvider;
  }

  @Override
  public GeolocationTrackingServiceManager get() {
    // Nothing is cached: each call builds a new manager. The four get() calls here run before its
    // constructor, so a provider that throws stops construction.
    return newInstance(sessionManagerProvider.get(), trackingSessionProvider, trackingSettingsProvider, alarmManagerProvider.get(), permissionCheckerProvider.get(), propertiesProvider, locationUpdatesProvider, alarmIntentProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point that takes the eight providers in
   * constructor order.
   */
  public static GeolocationTrackingServiceManager_Factory create(
      Provider<ServiceNowManager> sessionManagerProvider,
      Provider<TrackingSession> trackingSessionProvider,
      Provider<GeolocationPreferences> trackingSettingsProvider,
      Provider<AppComponent> alarmManagerProvider,
      Provider<PermissionFacade> permissionCheckerProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<GeolocationRepository> locationUpdatesProvider,
      Provider<PendingIntent> alarmIntentProvider) {
    return new GeolocationTrackingServiceManager_Factory(sessionManagerProvider, trackingSessionProvider, trackingSettingsProvider, alarmManagerProvider, permissionCheckerProvider, propertiesProvider, locationUpdatesProvider, alarmIntentProvider);
  }

  public static GeolocationTrackingServiceManager newInstance(ServiceNowManager sessionManager,
      Provider<TrackingSession> trackingSessionProvider,
      Provider<GeolocationPreferences> trackingSettingsProvider, AppComponent alarmManager,
      PermissionFacade permissionChecker, Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<GeolocationRepository> locationUpdatesProvider, PendingIntent alarmIntent) {
    // No null checks are made here; every argument is forwarded as it is.
    return new GeolocationTrackingServiceManager(sessionManager, trackingSessionProvider, trackingSettingsProvider, alarmManager, permissionChecker, propertiesProvider, locationUpdatesProvider, alarmIntent, true);
  }
}
