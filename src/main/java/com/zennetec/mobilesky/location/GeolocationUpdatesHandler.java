package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import app.geolocation.GeolocationRepository;

/**
 * Takes the device's location while the tracking service runs (GeolocationTrackingService) and
 * stores each fix for the uploader (GeolocationRepository). Fixes come from the enabled GPS and
 * network providers, no more often than the instance's tracking frequency (seconds) and no closer
 * than its proximity (meters). The location permission is checked before the service starts.
 */
public class GeolocationUpdatesHandler {

    private final GeolocationRepository repository;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private final LocationListener listener = location -> saveLocation(location);
    private LocationManager locationManager;

    @Inject
    public GeolocationUpdatesHandler(GeolocationRepository repository,
                                     Provider<ServerPropertiesPreferences> propertiesProvider) {
        this.repository = repository;
        this.propertiesProvider = propertiesProvider;
    }

    /** Starts the updates; a second call starts them again with the current settings. */
    @SuppressLint("MissingPermission")
    public void initializeTracking(Context context) {
        terminateTracking();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ServerPropertiesPreferences properties = propertiesProvider.get();
        long minTimeMillis = TimeUnit.SECONDS.toMillis(properties.getLocationManualTrackFrequency());
        float minDistanceMeters = properties.getLocationManualTrackProximity();
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, minTimeMillis, minDistanceMeters, listener, Looper.getMainLooper());
            }
        }
    }

    /** Stops the updates; the fixes already stored stay for the uploader. */
    public void terminateTracking() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
            locationManager = null;
        }
    }

    private void saveLocation(android.location.Location location) {
        repository.saveLocation(new Date(location.getTime()), location.getLatitude(), location.getLongitude());
    }
}
