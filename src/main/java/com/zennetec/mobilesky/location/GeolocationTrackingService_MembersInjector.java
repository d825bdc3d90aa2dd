/*
 * Static setters for the tracking service's injected fields; the private constructor blocks
 * instantiation. Each setter only assigns, so a later call replaces the value. The handler is
 * stored as a provider, for the service to resolve when it needs one.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.utils.ActivityNotifier;

/**
 * Assigns the tracking service's package-private fields, before its onCreate returns.
 */
public final class GeolocationTrackingService_MembersInjector {
  private GeolocationTrackingService_MembersInjector() {
  }

  public static void injectTrackingHandlerProvider(GeolocationTrackingService instance,
      javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider) {
    instance.trackingHandlerProvider = trackingHandlerProvider;
  }

  public static void injectNotificationBuilder(GeolocationTrackingService instance,
      ActivityNotifier notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }
}
