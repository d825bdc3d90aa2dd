/*
 * Uploads stored geolocation data in the background unless the app is offline. The nested
 * LocationPostAlarmReceiver starts this service each time its broadcast arrives. Intents are
 * handled one at a time on the IntentService worker thread.
 */
package com.zennetec.mobilesky.location;

import dagger.android.DaggerIntentService;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.geolocation.GeolocationUploader;
import app.resources2.OfflineModeController;

public class GeolocationUploadIntentService extends DaggerIntentService {

    GeolocationUploader trackingUploader;

    OfflineModeController uploadGate;

    public GeolocationUploadIntentService() {
        super("Location tracking alarm receiver service");
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onHandleIntent(Intent intent) {
        // While offline, the intent is dropped with no retry of its own; only a later intent tries
        // again.
        if (uploadGate.isOffline()) {
            return;
        }

        trackingUploader.upload();
    }

    /**
     * Receives the periodic geolocation post alarm and starts GeolocationUploadIntentService.
     */
    public static class LocationPostAlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            timber.log.Timber.d("handling receive of geolocation post alarm");
            try {
                Intent startIntent = new Intent(context, GeolocationUploadIntentService.class);
                context.startService(startIntent);
            } catch (IllegalStateException e) {
                // startService fails while the app is not in the foreground
                timber.log.Timber.v("Unable to start geolocation uploader, we are not in the foreground");
            }
        }
    }
}
