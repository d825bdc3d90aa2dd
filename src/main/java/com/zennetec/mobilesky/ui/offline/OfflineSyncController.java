/*
 * Moves the app from offline back to online and uploads queued outbox items, publishing a
 * SyncResult through a LiveEvent for the UI. runSync chains a go-online analytics event, the
 * go-online switch, the outbox sync with its progress dialog, the alert check, result publishing
 * and a geolocation upload; any failure makes it call goOnline() and pass the error on.
 * Collaborators come through providers resolved on each use, and every one of them may yield null,
 * in which case the matching step is skipped, counts as zero or fails. publishResult is the shared
 * sink that posts results, may clear the offline cache and sends completion analytics.
 */
package com.zennetec.mobilesky.ui.offline;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;
import timber.log.Timber;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationUploader;
import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;

import attachment.CapabilityChecker;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.offline.OfflineStore;
import com.zennetec.sdk.offline.error.MobileScriptError;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import livedata.LiveEvent;

import ui.lifecycle.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class to manage the syncing of offline data with the server (e.g. by a user pressing Sync)
 */
public class OfflineSyncController {
    /**
     * Resolved on every use instead of once; a null result makes counts read as 0, alert lists
     * come back empty and the outbox sync fail.
     */
    private final Provider<OfflineStore> outboxRepositoryProvider;
    private final Provider<OfflineRepository> settingsProvider;
    private final OfflineModeController dataManager;
    private final Provider<AnalyticsEventTracker> analyticsProvider;

    /**
     * Written with postValue, so results may be published from the worker scheduler;
     * publishSuccess and publishResult are its only writers.
     */
    private final LiveEvent<SyncResult> syncResult = new LiveEvent<>();
    private final CapabilityChecker featureFlags;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Applied after goOnlineAsync, so the outbox sync, progress dialog, result publishing and
     * geolocation upload all run on this scheduler.
     */
    private final Scheduler scheduler;
    private final Provider<GeolocationUploader> syncHandlerProvider;
    private final Provider<GeolocationPreferences> networkMonitorProvider;

    OfflineSyncController(Provider<OfflineStore> outboxRepositoryProvider, Scheduler scheduler, Provider<OfflineRepository> settingsProvider, OfflineModeController dataManager, Provider<AnalyticsEventTracker> analyticsProvider, CapabilityChecker featureFlags, Provider<GeolocationUploader> syncHandlerProvider, Provider<GeolocationPreferences> networkMonitorProvider) {
        this.outboxRepositoryProvider = outboxRepositoryProvider;
        this.scheduler = scheduler;
        this.settingsProvider = settingsProvider;
        this.dataManager = dataManager;
        this.analyticsProvider = analyticsProvider;
        this.featureFlags = featureFlags;
        this.syncHandlerProvider = syncHandlerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    /**
     * Cleans up any remaining subscriptions to avoid memory leaks.
     */
    void dispose() {
        disposables.dispose();
    }

    /**
     * Returns a LiveEvent containing the published {@link SyncResult}.
     */
    public LiveEvent<SyncResult> getSyncResult() {
        return syncResult;
    }

    /**
     * Obtain the pending number of outbox items.
     */
    public Single<Integer> getPendingCount() {
        // A null store reports 0 pending items instead of failing, so hasPendingItems then gives
        // false.
        OfflineStore outboxRepo = outboxRepositoryProvider.get();
        return outboxRepo == null
                ? Single.just(0)
                : outboxRepo.getPendingCount();
    }

    /**
     * Identical to syncAfterRegain except for the online method recorded in the GO_ONLINE_TAPPED
     * analytics event.
     */
    public Completable syncManually(OfflineSyncFragment.Host host, Activity activity) {
        return runSync(host, activity, AnalyticsEventTracker.OfflineMethod.MANUAL);
    }

    public Completable syncAfterRegain(OfflineSyncFragment.Host host, Activity activity) {
        return runSync(host, activity, AnalyticsEventTracker.OfflineMethod.REGAIN_SERVICE);
    }

    /**
     * syncOutboxItems(host, activity) is evaluated while the chain is built, so the store is
     * fetched and null-checked at call time, though its pending count is read only on
     * subscription. Because clearCacheOrFail returns an error, a failure at any step still reaches
     * the subscriber, after goOnline() has been called.
     */
    private Completable runSync(OfflineSyncFragment.Host host, Activity activity, AnalyticsEventTracker.OfflineMethod method) {
        // Chain order: GO_ONLINE_TAPPED event, goOnlineAsync, P(scheduler), outbox sync, then
        // geolocation upload. clearCacheOrFail is given a Throwable, calls dataManager.goOnline()
        // and passes that same throwable to Completable.D.
        return onlineAnalyticsEvent(method)
                .andThen(dataManager.goOnlineAsync())
                .observeOn(scheduler)
                .andThen(syncOutboxItems(host, activity))
                .andThen(triggerOnlineSync())
                .onErrorResumeNext(this::clearCacheOrFail);
    }

    /** Get an immediate single of whether there are any outbox items pending. */
    public Single<Boolean> hasPendingItems() {
        // Any non-zero count, negative included, counts as pending here, whereas shouldSync needs
        // a count above zero.
        return getPendingCount().map(integer -> integer != 0);
    }

    /** Get a completable of syncing of any items - including displaying the sync UI. */
    private Completable syncOutboxItems(OfflineSyncFragment.Host host, Activity activity) {
        OfflineStore outboxRepo = outboxRepositoryProvider.get();
        if (outboxRepo == null) {
            // This error skips the sync entirely and flows to runSync's error handler.
            return Completable.error(new Exception("Null outboxItemRepository"));
        }

        // The count is read on subscription, so it reflects the outbox as it stands after the
        // go-online step.
        return outboxRepo.getPendingCount()
                .flatMapCompletable(itemCount -> syncIfNeeded(outboxRepo, host, activity, itemCount));
    }

    private CompletableSource syncIfNeeded(OfflineStore outboxRepo, OfflineSyncFragment.Host host, Activity activity, Integer itemCount) {
        // Syncing shows the progress dialog and uploads; otherwise clearCache publishes SUCCESS
        // straight away.
        if (shouldSync(itemCount)) {
            return syncWithDialog(outboxRepo, host, activity);
        }
        return clearCache();
    }

    private boolean shouldSync(Integer itemCount) {
        // A null count is treated as zero. Cached data alone also forces a sync: count 0 with
        // hasOfflineCache() true syncs, but count 0 with no settings does not.
        OfflineRepository settings = settingsProvider.get();
        if (settings != null) {
            return (itemCount != null && itemCount > 0)
                    || settings.hasOfflineCache();
        }
        return itemCount != null && itemCount > 0;
    }

    private Completable syncWithDialog(OfflineStore outboxRepo, OfflineSyncFragment.Host host, Activity activity) {
        // The dialog is shown as soon as this method runs, before outboxRepo.sync() is subscribed,
        // so it appears even if the upload fails at once.
        showSyncDialog(host, activity);
        // doOnError publishes every failure of the upload or of alert handling; after that a
        // SyncOfflineCacheFailure is swallowed so runSync carries on to the geolocation upload,
        // while any other error propagates. Example: a network error publishes REQUEST_FAILED and
        // fails the chain; a cache failure publishes SUCCESS and completes.
        return outboxRepo.sync()
                .andThen(syncAndHandle())
                .doOnError(this::onSyncError)
                .onErrorResumeNext(throwable -> throwable instanceof MobileScriptError.SyncOfflineCacheFailure
                        ? Completable.complete()
                        : Completable.error(throwable));
    }

    private void showSyncDialog(OfflineSyncFragment.Host host, Activity activity) {
        // Without an AppCompatActivity no dialog is shown, but the sync still goes ahead.
        if(activity instanceof AppCompatActivity) {
            AppCompatActivity act = (AppCompatActivity)activity;
            final SyncProgressDialog syncProgressDialog = new SyncProgressDialog(host, act);
            syncProgressDialog.show(act.getSupportFragmentManager(), "dialog");
        }
    }

    private Completable syncAndHandle() {
        // The alert check yields one SyncResult, which is then published.
        return fetchAndCheckAlerts()
                .flatMapCompletable(this::handleResult);
    }

    private Completable triggerOnlineSync() {
        // fromAction defers the upload until the outbox step has completed; a direct call here
        // would run it while the chain was being built.
        return Completable.fromAction(this::syncIfOnline);
    }

    private Single<SyncResult> fetchAndCheckAlerts() {
        // fromCallable makes loadAlerts run on subscription and turns its exceptions into errors,
        // which syncWithDialog then reports.
        return Single.fromCallable(this::loadAlerts)
                .flatMap(this::checkAlerts);
    }

    private void syncIfOnline() throws Throwable {
        GeolocationUploader syncHandler = syncHandlerProvider.get();
        GeolocationPreferences networkMonitor = networkMonitorProvider.get();

        // The upload happens only when geolocation is enabled and both providers yield a value;
        // otherwise this step completes without doing anything.
        if (null != networkMonitor && networkMonitor.isGeolocationServiceEnabled() && null != syncHandler) {
            syncHandler.upload();
        }
    }

    private List<AlertModel> loadAlerts() throws Exception {
        if (outboxRepositoryProvider.get() != null) {
            List<AlertModel> alerts = outboxRepositoryProvider.get().getAlerts();
            // A null alert list becomes empty, so checkAlerts falls back to the pending count.
            return alerts == null ? new ArrayList<>() : alerts;
        }
        return new ArrayList<>();
    }

    private SingleSource<SyncResult> checkAlerts(List<AlertModel> alerts) throws Throwable {
        // Any alert wins over the pending count: the result carries the alert list with status
        // ALERT.
        if (alerts != null && !alerts.isEmpty()) {
            return Single.just(new SyncResult(SyncResult.Status.ALERT, alerts));
        }
        return getPendingCount().map(integer -> toResult(integer));
    }

    private static SyncResult toResult(Integer spaceUsed) throws Throwable {
        // Items still pending after the sync mean it did not finish: a count of 3 gives ERROR, a
        // count of 0 gives SUCCESS.
        if (spaceUsed > 0) {
            return new SyncResult(SyncResult.Status.ERROR);
        }
        return new SyncResult(SyncResult.Status.SUCCESS);
    }

    private CompletableSource handleResult(SyncResult result) throws Throwable {
        // Publishing is deferred until subscription, so it happens only after the alert check has
        // produced its result.
        return Completable.fromAction(() -> deliverResult(result));
    }

    private void deliverResult(SyncResult result) throws Throwable {
        publishResult(result);
    }

    // Nothing to sync: report success directly.
    private Completable clearCache() {
        // publishSuccess posts directly rather than through publishResult, so this path neither
        // clears the offline cache nor sends SYNC_COMPLETE analytics.
        return Completable.complete()
                .andThen(Completable.fromAction(this::publishSuccess));
    }

    private void publishSuccess() throws Throwable {
        syncResult.postValue(new SyncResult(SyncResult.Status.SUCCESS));
    }

    private void onSyncError(Throwable throwable) throws Throwable {
        // Every failure is reported, including the cache failure that is then treated as success.
        ErrorReporter.report(throwable);

        //In some case we don't care about failing to clear the cache.
        // We can consider are sync successful in that case
        if(throwable instanceof MobileScriptError.SyncOfflineCacheFailure){
            publishResult(new SyncResult(SyncResult.Status.SUCCESS));
        }else {
            publishResult(new SyncResult(SyncResult.Status.REQUEST_FAILED, throwable));
        }
    }

    private CompletableSource clearCacheOrFail(Throwable throwable) throws Throwable {
        // Runs on any error in runSync, including a failure of goOnlineAsync itself; goOnline() is
        // called and the original error is passed on unchanged.
        dataManager.goOnline();
        return Completable.error(throwable);
    }

    private void publishResult(SyncResult result) {
        syncResult.postValue(result);
        OfflineRepository offlineRepository = settingsProvider.get();
        Timber.i("Offline syncing completed with status: %s", result.status.toString());
        // The cache is cleared only when document v2 is not supported, settings exist and the
        // status is SUCCESS, ERROR or ALERT; a REQUEST_FAILED result keeps the cached data.
        if (!featureFlags.isDocumentV2Supported() && offlineRepository != null && result.status != SyncResult.Status.REQUEST_FAILED) {
            Timber.i("Clearing offline cache.");
            // The clear runs in the background and only logs its errors, while cached data is
            // flagged unavailable at once without waiting for the clear to finish.
            offlineRepository.clearCache().subscribe(OfflineSyncController::logClearCompleted, Timber::e);
            offlineRepository.setCachedDataAvailable(false);
        }
        // Sent for every published result, whether or not the cache was cleared.
        sendSyncCompleteAnalytics(result);
    }

    private static void logClearCompleted() throws Throwable {
        Timber.d("offline repository clear completed");
    }

    private Completable onlineAnalyticsEvent(AnalyticsEventTracker.OfflineMethod method) {
        // Deferred so the event is sent on subscription, as the first step of the chain.
        return Completable.fromAction(() -> sendOnlineAnalytics(method));
    }

    private void sendOnlineAnalytics(AnalyticsEventTracker.OfflineMethod method) throws Throwable {
        AnalyticsEventTracker tracker = analyticsProvider.get();
        // A missing tracker drops the event without failing the sync.
        if (tracker == null) {
            // can't track events
            return;
        }
        String eventName = AnalyticsEventTracker.AnalyticsEvent.GO_ONLINE_TAPPED.getEventString();
        HashMap<String, Object> eventData = analyticsParams(method);
        tracker.queueOrTrackEvent(eventName, eventData);
    }

    private HashMap<String, Object> analyticsParams(AnalyticsEventTracker.OfflineMethod method) {
        HashMap<String, Object> params = new HashMap<>();
        // The single entry records whether the sync was manual or followed regained service.
        params.put(AnalyticsEventTracker.EventKey.ONLINE_METHOD.getKeyString(), method.getStringValue());
        return params;
    }

    private void sendSyncCompleteAnalytics(SyncResult result) {
        AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker == null) {
            // can't track events
            return;
        }
        // Only SUCCESS is reported as success; ERROR, ALERT and REQUEST_FAILED all report the
        // error status.
        String status = (result.status == SyncResult.Status.SUCCESS) ? AnalyticsEventTracker.ActionStatus.SUCCESS.getStringValue() : AnalyticsEventTracker.ActionStatus.ERROR.getStringValue();
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put(AnalyticsEventTracker.EventKey.SYNC_STATUS.getKeyString(), status);

        String eventName = AnalyticsEventTracker.AnalyticsEvent.SYNC_COMPLETE.getEventString();
        tracker.queueOrTrackEvent(eventName, eventData);
    }
}
