/*
 * Stores location fixes in a local database through the DAO and reads them back for upload.
 * Inserts and deletes run as fire-and-forget Completables on the injected scheduler, so callers
 * return before the database changes and failures are only logged. Reads return the DAO's Single
 * for the caller to subscribe to.
 */
package app.geolocation;

import android.annotation.SuppressLint;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

import location.LocationDao;

import logging.Logger;

public class GeolocationRepository {

    private final Scheduler scheduler;
    private final LocationDao dao;

    GeolocationRepository(LocationDao dao, Scheduler scheduler){
        Logger.info("Creating geolocation repository");
        this.scheduler = scheduler;
        this.dao = dao;
    }

    @SuppressLint("CheckResult")
    public void clearAllLocations(){
        Logger.info("geolocation clearing all locations from db");
        // The subscription is not kept, so it can't be cancelled, and an error is only logged and
        // never reaches the caller.
        Completable.fromAction(() -> dao.deleteAll())
                .subscribeOn(scheduler)
                .subscribe(() -> {}, (error) -> Logger.error(error));
    }

    @SuppressLint("CheckResult")
    public void removeLocations(List<LocationEntity> locationEntities) {
        Logger.info("geolocation deleting %s locations from db. ", locationEntities.size());
        Completable.fromAction(() -> dao.delete(locationEntities))
                .subscribeOn(scheduler)
                .subscribe(() -> {}, (error) -> Logger.error(error));
    }

    /**
     * No scheduler is applied here, so the thread it runs on depends on the DAO and on the
     * subscriber.
     */
    public Single<List<LocationEntity>> getAllLocations() {
        return dao.getAllLocations();
    }

    @SuppressLint("CheckResult")
    public void saveLocation(Date date, Double latitude, Double longitude) {
        Logger.info("geolocation saving location to db. latitude %s. longitude %s", latitude, longitude);
        // The date is stored as epoch milliseconds next to the boxed coordinates.
        LocationEntity newLocation = new LocationEntity(date.getTime(), latitude, longitude);
        Completable.fromAction(() -> dao.insert(newLocation))
                .subscribeOn(scheduler)
                .subscribe(() -> {}, (error) -> Logger.error(error));
    }
}
