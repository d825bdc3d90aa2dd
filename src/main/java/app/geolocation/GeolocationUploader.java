/*
 * Sends stored location fixes to the server, prunes them once the upload succeeds and then ends an
 * expired tracking session. performUpload reads all fixes from the repository, subscribes to the
 * session-id Single for an id and posts the fixes in one request through the sync REST client. The
 * fixes that were sent are removed once the request succeeds. Subscriptions are collected in a
 * CompositeDisposable held for the uploader's lifetime. The stop-time check runs as soon as the
 * upload is subscribed, not after it finishes.
 */
package app.geolocation;

import api.mobile.GeoLocationData;

import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class GeolocationUploader {
    private final Provider<GeolocationPreferences> preferencesProvider;
    /**
     * Holds the instance manager itself, whatever the field name suggests; a sync REST client is
     * taken from it at each upload.
     */
    private final ServiceNowManager restClientProvider;
    private final GeolocationRepository repository;
    /**
     * Subscribed on each non-empty upload to obtain the session id sent with the fixes.
     */
    private final Single<String> sessionIdSingle;
    private final CompositeDisposable disposables = new CompositeDisposable();

    GeolocationUploader(GeolocationRepository repository,
                        Provider<GeolocationPreferences> preferencesProvider,
                        ServiceNowManager restClient,
                        Single<String> sessionIdSingle){
        this.repository = repository;
        this.preferencesProvider = preferencesProvider;
        this.restClientProvider = restClient;
        this.sessionIdSingle = sessionIdSingle;
        Logger.info("Creating GeolocationUploader");
    }

    public void upload() {
        performUpload(false);
    }

    /**
     * Returns early with only a warning when no sync client or preferences are available. Nothing
     * here blocks: the upload runs asynchronously and the method returns once it is subscribed.
     */
    public void performUpload(boolean force) {
        Logger.info("handling geolocation tracking upload intent and posting location");
        GeolocationPreferences pref = preferencesProvider.get();
        RestClient restClient = restClientProvider.getSyncComponent();

        if (restClient == null || pref == null) {
            Logger.warn("Null restClient or geolocationPrefrences - logged out?");
            return;
        }

        // get all stored locations from the repository and send them
        Disposable disposable = repository.getAllLocations()
                .flatMapCompletable(locations -> uploadPendingLocations(restClient, locations)
                        .doOnComplete(() -> {
                            // With force, the fixes read are removed once their upload succeeds.
                            // Fixes saved after the read stay for the next upload.
                            if (force) {
                                Logger.info("clearing location repo");
                                repository.removeLocations(locations);
                            }
                        }))
                .subscribe(() -> Logger.info("Completed uploading"), (error) -> Logger.error(error));

        disposables.add(disposable);

        // Ends the session once its stop time has passed; stop times of 0 (never set) and -100
        // (cleared) fail the > 0 test and are skipped. Example: a stop time of T+1000 is cleared
        // by the first upload at or after that instant.
        if (pref.isTrackingActive() && pref.getTrackingStopTime() > 0) {
            if (System.currentTimeMillis() >= pref.getTrackingStopTime()) {
                pref.clearTrackingSession();
            }
        }
    }

    private Completable uploadPendingLocations(RestClient restClient, List<LocationEntity> locations){
        return handleLocationsInBatch(restClient, locations);
    }

    /**
     * An empty list completes at once, without subscribing to the session id or calling the
     * server.
     */
    private Completable handleLocationsInBatch(RestClient restClient, List<LocationEntity> locations) {
        Logger.info("handleLocationsInBatch #found %s geolocations for upload", locations.size());

        if(locations.isEmpty()){
            return Completable.complete();
        }

        return sessionIdSingle.flatMapCompletable((sessionId) -> uploadBatch(locations, restClient, sessionId));
    }

    /**
     * Maps each entity to GeoLocationData in list order, and the server reply serves only as the
     * success signal. A failed request fails the Completable and leaves the fixes stored for the
     * next upload.
     */
    private Completable uploadBatch(List<LocationEntity> pendingLocations, RestClient restClient, String sessionId) {
        List<GeoLocationData> uploadable = new ArrayList<>();

        for (LocationEntity entity : pendingLocations) {
            uploadable.add(new GeoLocationData(entity.latitude, entity.longitude, entity.timestamp));
        }

        return restClient
                .uploadLocations(uploadable, sessionId)
                .doOnSuccess((uploaded) -> removeUploadedLocations(pendingLocations, uploaded))
                .ignoreElement();
    }

    /**
     * Deletes exactly the fixes that were sent; fixes saved after the read are left for the next
     * upload.
     */
    private void removeUploadedLocations(List<LocationEntity> locationsToDelete, List<?> uploaded) {
        repository.removeLocations(locationsToDelete);
    }
}
