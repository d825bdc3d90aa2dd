/*
 * Runs geolocation tracking as a started, unbound foreground service. Each start command takes a
 * GeolocationUpdatesHandler from its provider if none is held, initializes tracking with this
 * service, and promotes the service to the foreground with a notification that opens
 * GeolocationSettingsActivity. onDestroy terminates the handler and removes the notification.
 */
package com.zennetec.mobilesky.location;

import dagger.android.DaggerService;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.utils.ActivityNotifier;

import app.resources2.DrawableIds;
import app.resources2.ResourceIds;

public class GeolocationTrackingService extends DaggerService {

    javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider;
    ActivityNotifier notificationBuilder;

    /**
     * Kept between start commands and cleared on termination. Repeated starts reuse and
     * re-initialize the same handler, while a start after termination gets a new one from the
     * provider.
     */
    private GeolocationUpdatesHandler trackingHandler;

    private void startForegroundNotification() {
        timber.log.Timber.d("Foregrounding geolocation tracking service");

        // The same id is used on every start, so repeated start commands update the single
        // notification rather than adding new ones.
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
        timber.log.Timber.d("Stop foreground of geolocation tracking service (if applicable)");
        // Passing true also removes the notification.
        stopForeground(true);
    }

    private void startTrackingSession() {
        timber.log.Timber.d("startLocationTrackingSession is called");

        if (trackingHandler == null) {
            trackingHandler = trackingHandlerProvider.get();
        }

        if (trackingHandler != null) {
            trackingHandler.initializeTracking(this);
        } else {
            timber.log.Timber.e("Can't initializeTracking as geolocationUpdatesHandlerProvider.get() returned null. The service is now running for nothing");
        }

        startForegroundNotification();
    }

    private void terminateTrackingSession() {
        timber.log.Timber.d("terminateLocationTrackingSession was called");

        if (trackingHandler != null) {
            trackingHandler.terminateTracking();
            trackingHandler = null;
        }

        stopForegroundNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is driven only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timber.log.Timber.d("Creating geolocation service");
    }

    @Override
    public void onDestroy() {
        timber.log.Timber.d("Destroying geolocation tracking");
        super.onDestroy();
        // Runs after super.onDestroy(), releasing the handler and leaving the foreground as the
        // last step.
        terminateTrackingSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        timber.log.Timber.d("Start intent received by geolocation service");
        startTrackingSession();

        // If this service was killed, do not recreate it.
        return Service.START_NOT_STICKY;
    }
}
