/*
 * Builds LocationViewModel instances from four providers. get resolves the application, the
 * preferences and the permission manager when it is called, but hands over the analytics provider
 * itself, so the view model fetches a tracker only when trackEvent runs. Each call to get builds a
 * new view model, and create and newInstance let callers do the same without holding a factory.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.Application;

import app.geolocation.GeolocationPreferences;
import app.permissions.PermissionManager;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GeolocationPreferences> settingsProvider;

  private final Provider<PermissionManager> locationPermissionsProvider;

  private final Provider<AnalyticsEventTracker> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public LocationViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<GeolocationPreferences> settingsProvider,
      Provider<PermissionManager> locationPermissionsProvider,
      Provider<AnalyticsEventTracker> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.locationPermissionsProvider = locationPermissionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LocationViewModel get() {
    // The analytics provider is passed unresolved, so a missing tracker only matters later, inside
    // trackEvent.
    return newInstance(
        applicationProvider.get(),
        settingsProvider.get(),
        locationPermissionsProvider.get(),
        analyticsProvider);
  }

  public static LocationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<GeolocationPreferences> settingsProvider,
      Provider<PermissionManager> locationPermissionsProvider,
      Provider<AnalyticsEventTracker> analyticsProvider) {
    return new LocationViewModel_Factory(
        applicationProvider, settingsProvider, locationPermissionsProvider, analyticsProvider);
  }

  public static LocationViewModel newInstance(
      Application app,
      GeolocationPreferences settings,
      PermissionManager locationPermissions,
      Provider<AnalyticsEventTracker> analyticsProvider) {
    return new LocationViewModel(app, settings, locationPermissions, analyticsProvider);
  }
}
