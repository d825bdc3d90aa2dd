/*
 * Static setters for the upload service's injected uploader and upload gate; the private
 * constructor blocks instantiation. Each setter only assigns its field, so calling it again
 * replaces the earlier value.
 */
package com.zennetec.mobilesky.location;

import app.geolocation.GeolocationUploader;
import app.resources2.OfflineModeController;

/**
 * Assigns the upload service's package-private fields, before its onCreate returns.
 */
public final class GeolocationUploadIntentService_MembersInjector {
  private GeolocationUploadIntentService_MembersInjector() {
  }

  public static void injectTrackingUploader(GeolocationUploadIntentService instance,
      GeolocationUploader trackingUploader) {
    instance.trackingUploader = trackingUploader;
  }

  public static void injectUploadGate(GeolocationUploadIntentService instance,
      OfflineModeController uploadGate) {
    instance.uploadGate = uploadGate;
  }
}
