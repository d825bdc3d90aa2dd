/*
 * Receives batches of location fixes from the location API and writes each fix's coordinates to
 * the geolocation repository, which keeps them until a later upload.
 */
package app.geolocation;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Date;

import logging.Logger;

public class GeolocationCallback extends LocationCallback {

    private final GeolocationRepository repository;

    GeolocationCallback(GeolocationRepository repository){
        this.repository = repository;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        Logger.info("Logging geolocations to repository: %s", result.toString());
        for (Location location : result.getLocations()) {
            // Each fix is stamped with the delivery time, not the fix's own time, so all fixes in
            // one batch get near-equal timestamps.
            this.repository.saveLocation(new Date(), location.getLatitude(), location.getLongitude());
        }
    }
}
