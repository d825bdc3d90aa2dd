/*
 * Starts and stops the geolocation foreground service for the app, gated by the server's
 * geolocation-service flag. An AtomicBoolean records whether this object has started the service,
 * so repeated starts are skipped unless forced and a stop acts only after a start. The flag
 * reflects only calls made through this instance, not whether the service is actually running.
 */
package app.geolocation;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.location.GeolocationTrackingService;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import logging.CrashLogger;

public class TrackingSession {

    private final GeolocationPreferences preferences;
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final SkyNowApp app;

    TrackingSession(GeolocationPreferences preferences, SkyNowApp app){
        Logger.info("Creating a new LocationTrackingSession");
        this.preferences = preferences;
        this.app = app;
    }

    private void startGeolocationService(boolean isForeground) {
        Logger.info("startGeolocationService is called. forceRestart? %s", isForeground);
        try {
            // The first start flips the flag from false to true. A forced start sends the intent
            // even when the flag is already set, which gives an already-running service another
            // start command.
            if (started.compareAndSet(false, true) || isForeground) {
                Intent geolocationIntent = new Intent(app, GeolocationTrackingService.class);
                ContextCompat.startForegroundService(app, geolocationIntent);
            } else {
                Logger.info("Geolocation service is already running, not starting it");
            }
        } catch (Exception e) {
            // A failed start resets the flag so the next call tries again.
            started.compareAndSet(true, false);
            CrashLogger.logException(e, "Unable to start Geolocation service");
        }
    }

    private void stopGeolocationService() {
        Logger.info("Stopping geolocation service");
        // Stops only if this object recorded a start, and clears the flag so a later start goes
        // through.
        if(started.compareAndSet(true, false)) {
            Intent geolocationIntent = new Intent(app, GeolocationTrackingService.class);
            app.stopService(geolocationIntent);
        }else{
            Logger.info("Geolocation service is not running, not stopping it");
        }
    }

    public void startTracking(boolean forceRestart) {
        if (preferences.isGeolocationServiceEnabled()) {
            startGeolocationService(forceRestart);
        } else {
            Logger.info("Not starting geolocation tracking since the server tracking property is false.");
        }
    }

    public void stopTracking() {
        Logger.info("Stop messages received for the user tracked session");
        stopGeolocationService();
    }
}
