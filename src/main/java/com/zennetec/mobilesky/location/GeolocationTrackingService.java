package com.zennetec.mobilesky.location;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.utils.ActivityNotifier;

import app.resources2.DrawableIds;
import app.resources2.ResourceIds;

/**
 * Foreground service that holds one tracking handler between a start command and destruction.
 */
public class GeolocationTrackingService extends st.f {

    gv.a<GeolocationUpdatesHandler> trackingHandlerProvider;
    ActivityNotifier notificationBuilder;

    private GeolocationUpdatesHandler trackingHandler;

    private void startForegroundNotification() {
        p20.a.b("Foregrounding geolocation tracking service");

        // The id is fixed, so repeated start commands replace the same notification instead of
        // adding another.
        final int notificationId = 100;
        Notification notification = notificationBuilder.buildNotification(this,
                GeolocationSettingsActivity.class,
                getString(ResourceIds.geolocation_tracking_notification),
                DrawableIds.ic_geolocation_tracking);
        startForeground(notificationId, notification);
    }

    @SuppressWarnings("deprecation")
    // stopForeground(boolean) is deprecated
    private void stopForegroundNotification() {
        p20.a.b("Stop foreground of geolocation tracking service (if applicable)");
        // Passing true also removes the notification.
        stopForeground(true);
    }

    private void startTrackingSession() {
        p20.a.b("startLocationTrackingSession is called");

        // The handler is obtained once and reused, so a repeated start command re-initializes the
        // same handler.
        if (trackingHandler == null) {
            trackingHandler = trackingHandlerProvider.get();
        }

        if (trackingHandler != null) {
            trackingHandler.initializeTracking(this);
        } else {
            p20.a.e("Can't initializeTracking as geolocationUpdatesHandlerProvider.get() returned null. The service is now running for nothing");
        }

        // The service goes to the foreground even when no handler could be obtained.
        startForegroundNotification();
    }

    private void terminateTrackingSession() {
        p20.a.b("terminateLocationTrackingSession was called");

        if (trackingHandler != null) {
            trackingHandler.terminateTracking();
            // Cleared so that a later start obtains a fresh handler from the provider.
            trackingHandler = null;
        }

        stopForegroundNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        p20.a.b("Creating geolocation service");
    }

    @Override
    public void onDestroy() {
        p20.a.b("Destroying geolocation tracking");
        super.onDestroy();
        // Tracking is terminated after super.onDestroy has run.
        terminateTrackingSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        p20.a.b("Start intent received by geolocation service");
        // Every start command runs a full session start, including re-initializing an existing
        // handler.
        startTrackingSession();

        // If this service was killed, do not recreate it.
        return Service.START_NOT_STICKY;
    }
}
