/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. Positions come from the device's
 * android.location.LocationManager (GPS provider); a fix that carries a bearing is also reported
 * as a heading once it differs from the last one by the orientation request's sensitivity.
 */
package com.indooratlas.android.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class IALocationManager {
    public static final String EXTRA_API_KEY = "com.indooratlas.android.sdk.intent.extras.apiKey";
    public static final String EXTRA_API_SECRET = "com.indooratlas.android.sdk.intent.extras.apiSecret";

    private final LocationManager locationManager;
    private final Bundle extras;
    private final IndoorAtlasStorage storage;
    private final Map<IALocationListener, LocationListener> listeners = new HashMap<>();
    private final Map<IAOrientationListener, IAOrientationRequest> orientationListeners = new HashMap<>();
    private boolean lockIndoors;
    private double lastHeading = Double.NaN;

    private IALocationManager(Context context, Bundle extras, IndoorAtlasStorage storage) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.extras = extras;
        this.storage = storage;
    }

    /** Fails when the extras hold no API key or secret. */
    public static IALocationManager create(Context context, Bundle extras, IndoorAtlasStorage storage) {
        if (extras == null || extras.getString(EXTRA_API_KEY) == null || extras.getString(EXTRA_API_SECRET) == null) {
            throw new IllegalArgumentException("IndoorAtlas API key and secret are required");
        }
        return new IALocationManager(context, extras, storage);
    }

    /**
     * The flag is only stored here and nothing reads it, whereas the IndoorAtlas SDK's lockIndoors
     * keeps its positioning indoors.
     */
    public void lockIndoors(boolean lock) {
        this.lockIndoors = lock;
    }


    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(IALocationRequest request, IALocationListener listener) {
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new IALocation(location));
                if (location.hasBearing()) {
                    reportHeading(location.getTime(), location.getBearing());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }
        };
        listeners.put(listener, forward);
        // Fixes come only from the device's GPS provider in this stub, unlike the IndoorAtlas SDK,
        // which works out indoor positions through its own service and the device's sensors.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                Math.max(0L, request.getFastestInterval()), Math.max(0f, request.getSmallestDisplacement()),
                forward, Looper.getMainLooper());
    }

    public void removeLocationUpdates(IALocationListener listener) {
        LocationListener forward = listeners.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }

    public void registerOrientationListener(IAOrientationRequest request, IAOrientationListener listener) {
        orientationListeners.put(listener, request);
    }

    public void unregisterOrientationListener(IAOrientationListener listener) {
        orientationListeners.remove(listener);
    }

    /**
     * Headings here come only from the bearing of a GPS fix rather than from the device's sensors
     * as in the SDK, and no listener's onOrientationChange is ever called.
     */
    private void reportHeading(long timestamp, double heading) {
        double change = Double.isNaN(lastHeading) ? Double.MAX_VALUE : Math.abs(heading - lastHeading);
        for (Map.Entry<IAOrientationListener, IAOrientationRequest> entry : orientationListeners.entrySet()) {
            if (change >= entry.getValue().getHeadingSensitivity()) {
                entry.getKey().onHeadingChanged(timestamp, heading);
            }
        }
        lastHeading = heading;
    }
}
