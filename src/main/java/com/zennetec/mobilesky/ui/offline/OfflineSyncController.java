package com.zennetec.mobilesky.ui.offline;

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
     * These five fields are resolved through get() at each use. A null result skips or defaults
     * that step; only syncOutboxItems turns a missing store into an error.
     */
    private final gv.a<OfflineStore> outboxRepositoryProvider;
    private final gv.a<OfflineRepository> settingsProvider;
    private final OfflineModeController dataManager;
    private final gv.a<AnalyticsEventTracker> analyticsProvider;

    private final LiveEvent<SyncResult> syncResult = new LiveEvent<>();
    private final CapabilityChecker featureFlags;

    private final gu.b disposables = new gu.b();
    private final fu.u_2 scheduler;
    private final gv.a<GeolocationUploader> syncHandlerProvider;
    private final gv.a<GeolocationPreferences> networkMonitorProvider;

    OfflineSyncController(gv.a<OfflineStore> outboxRepositoryProvider, fu.u_2 scheduler, gv.a<OfflineRepository> settingsProvider, OfflineModeController dataManager, gv.a<AnalyticsEventTracker> analyticsProvider, CapabilityChecker featureFlags, gv.a<GeolocationUploader> syncHandlerProvider, gv.a<GeolocationPreferences> networkMonitorProvider) {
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
        disposables.h();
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
    public fu.v<Integer> getPendingCount() {
        // A missing store counts as zero pending, so hasPendingItems gives false and checkAlerts
        // yields SUCCESS.
        OfflineStore outboxRepo = outboxRepositoryProvider.get();
        return outboxRepo == null
                ? fu.v.A(0)
                : outboxRepo.getPendingCount();
    }

    /**
     * syncManually and syncAfterRegain differ only in the OfflineMethod recorded with the
     * GO_ONLINE_TAPPED event.
     */
    public fu.b syncManually(OfflineSyncFragment.Host host, Activity activity) {
        return runSync(host, activity, AnalyticsEventTracker.OfflineMethod.MANUAL);
    }

    public fu.b syncAfterRegain(OfflineSyncFragment.Host host, Activity activity) {
        return runSync(host, activity, AnalyticsEventTracker.OfflineMethod.REGAIN_SERVICE);
    }

    private fu.b runSync(OfflineSyncFragment.Host host, Activity activity, AnalyticsEventTracker.OfflineMethod method) {
        // Chain order: GO_ONLINE_TAPPED event, goOnlineAsync, P(scheduler), outbox sync, then
        // geolocation upload. clearCacheOrFail is given a Throwable, calls dataManager.goOnline()
        // and passes that same throwable to fu.b.D.
        return onlineAnalyticsEvent(method)
                .h(dataManager.goOnlineAsync())
                .P(scheduler)
                .h(syncOutboxItems(host, activity))
                .h(triggerOnlineSync())
                .S(this::clearCacheOrFail);
    }

    /** Get an immediate single of whether there are any outbox items pending. */
    public fu.v<Boolean> hasPendingItems() {
        // Any nonzero count, including a negative one, means pending.
        return getPendingCount().B(integer -> integer != 0);
    }

    /** Get a completable of syncing of any items - including displaying the sync UI. */
    private fu.b syncOutboxItems(OfflineSyncFragment.Host host, Activity activity) {
        OfflineStore outboxRepo = outboxRepositoryProvider.get();
        // A missing store becomes an error here rather than a skipped step.
        if (outboxRepo == null) {
            return fu.b.D(new Exception("Null outboxItemRepository"));
        }

        return outboxRepo.getPendingCount()
                .u(itemCount -> syncIfNeeded(outboxRepo, host, activity, itemCount));
    }

    private fu.f syncIfNeeded(OfflineStore outboxRepo, OfflineSyncFragment.Host host, Activity activity, Integer itemCount) {
        if (shouldSync(itemCount)) {
            return syncWithDialog(outboxRepo, host, activity);
        }
        return clearCache();
    }

    private boolean shouldSync(Integer itemCount) {
        // A null count is treated as zero. Cached data alone also forces a sync: count 0 with
        // hasCachedData() true syncs, but count 0 with no settings does not.
        OfflineRepository settings = settingsProvider.get();
        if (settings != null) {
            return (itemCount != null && itemCount > 0)
                    || settings.hasCachedData();
        }
        return itemCount != null && itemCount > 0;
    }

    private fu.b syncWithDialog(OfflineStore outboxRepo, OfflineSyncFragment.Host host, Activity activity) {
        // The dialog is shown now, before outboxRepo.sync() is chained, and onSyncError gets any
        // error from the sync or its handling.
        showSyncDialog(host, activity);
        return outboxRepo.sync()
                .h(syncAndHandle())
                .z(this::onSyncError);
    }

    private void showSyncDialog(OfflineSyncFragment.Host host, Activity activity) {
        // Non-AppCompat activities get no progress dialog, but the sync still runs.
        if(activity instanceof AppCompatActivity) {
            AppCompatActivity act = (AppCompatActivity)activity;
            final SyncProgressDialog syncProgressDialog = new SyncProgressDialog(host, act);
            syncProgressDialog.show(act.getSupportFragmentManager(), "dialog");
        }
    }

    private fu.b syncAndHandle() {
        return fetchAndCheckAlerts()
                .u(this::handleResult);
    }

    private fu.b triggerOnlineSync() {
        return fu.b.E(this::syncIfOnline);
    }

    private fu.v<SyncResult> fetchAndCheckAlerts() {
        return fu.v.y(this::loadAlerts)
                .t(this::checkAlerts);
    }

    private void syncIfOnline() throws Throwable {
        GeolocationUploader syncHandler = syncHandlerProvider.get();
        GeolocationPreferences networkMonitor = networkMonitorProvider.get();

        // Uploads only when the geolocation service is enabled and both dependencies exist;
        // otherwise this step does nothing.
        if (null != networkMonitor && networkMonitor.isGeolocationServiceEnabled() && null != syncHandler) {
            syncHandler.upload();
        }
    }

    private List loadAlerts() throws Exception {
        // Never returns null: a missing store or null alert list gives an empty list.
        if (outboxRepositoryProvider.get() != null) {
            List<AlertModel> alerts = outboxRepositoryProvider.get().getAlerts();
            return alerts == null ? new ArrayList<>() : alerts;
        }
        return new ArrayList<>();
    }

    private fu.z checkAlerts(List alerts) throws Throwable {
        // Any alert yields ALERT with the list, and pending items are then not checked.
        if (alerts != null && !alerts.isEmpty()) {
            return fu.v.A(new SyncResult(SyncResult.Status.ALERT, alerts));
        }
        return getPendingCount().B(integer -> toResult(integer));
    }

    /**
     * The parameter is the pending count after sync. Any item left, for example 3, means ERROR,
     * and 0 means SUCCESS.
     */
    private static SyncResult toResult(Integer spaceUsed) throws Throwable {
        if (spaceUsed > 0) {
            return new SyncResult(SyncResult.Status.ERROR);
        }
        return new SyncResult(SyncResult.Status.SUCCESS);
    }

    private fu.f handleResult(SyncResult result) throws Throwable {
        return fu.b.E(() -> deliverResult(result));
    }

    private void deliverResult(SyncResult result) throws Throwable {
        publishResult(result);
    }

    // Nothing to sync: report success directly.
    private fu.b clearCache() {
        // Nothing here clears a cache. SUCCESS is posted through publishSuccess, bypassing
        // publishResult, so this path neither clears the offline cache nor sends SYNC_COMPLETE
        // analytics.
        return fu.b.o()
                .h(fu.b.E(this::publishSuccess));
    }

    private void publishSuccess() throws Throwable {
        syncResult.postValue(new SyncResult(SyncResult.Status.SUCCESS));
    }

    private void onSyncError(Throwable throwable) throws Throwable {
        // Every error is reported first, including the cache failure that is then published as
        // SUCCESS.
        ErrorReporter.report(throwable);

        //In some case we don't care about failing to clear the cache.
        // We can consider are sync successful in that case
        if(throwable instanceof MobileScriptError.SyncOfflineCacheFailure){
            publishResult(new SyncResult(SyncResult.Status.SUCCESS));
        }else {
            // REQUEST_FAILED keeps the throwable, and publishResult skips cache clearing for this
            // status.
            publishResult(new SyncResult(SyncResult.Status.REQUEST_FAILED, throwable));
        }
    }

    private fu.f clearCacheOrFail(Throwable throwable) throws Throwable {
        dataManager.goOnline();
        return fu.b.D(throwable);
    }

    private void publishResult(SyncResult result) {
        syncResult.postValue(result);
        OfflineRepository offlineRepository = settingsProvider.get();
        p20.a.j("Offline syncing completed with status: %s", result.status.toString());
        // ERROR and ALERT results also clear the cache. Only REQUEST_FAILED, document v2 support
        // or a missing repository keeps it. setCachedDataAvailable(false) does not wait on the
        // callbacks given to X.
        if (!featureFlags.isDocumentV2Supported() && offlineRepository != null && result.status != SyncResult.Status.REQUEST_FAILED) {
            p20.a.j("Clearing offline cache.");
            offlineRepository.clear(false).X(OfflineSyncController::logClearCompleted, p20.a::f);
            offlineRepository.setCachedDataAvailable(false);
        }
        sendSyncCompleteAnalytics(result);
    }

    private static void logClearCompleted() throws Throwable {
        p20.a.b("offline repository clear completed");
    }

    private fu.b onlineAnalyticsEvent(AnalyticsEventTracker.OfflineMethod method) {
        return fu.b.E(() -> sendOnlineAnalytics(method));
    }

    private void sendOnlineAnalytics(AnalyticsEventTracker.OfflineMethod method) throws Throwable {
        AnalyticsEventTracker tracker = analyticsProvider.get();
        // Without a tracker the event is dropped and the sync chain carries on.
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
        params.put(AnalyticsEventTracker.EventKey.ONLINE_METHOD.getKeyString(), method.getStringValue());
        return params;
    }

    private void sendSyncCompleteAnalytics(SyncResult result) {
        AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker == null) {
            // can't track events
            return;
        }
        // Everything other than SUCCESS, including ALERT and REQUEST_FAILED, is reported as ERROR.
        String status = (result.status == SyncResult.Status.SUCCESS) ? AnalyticsEventTracker.ActionStatus.SUCCESS.getStringValue() : AnalyticsEventTracker.ActionStatus.ERROR.getStringValue();
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put(AnalyticsEventTracker.EventKey.SYNC_STATUS.getKeyString(), status);

        String eventName = AnalyticsEventTracker.AnalyticsEvent.SYNC_COMPLETE.getEventString();
        tracker.queueOrTrackEvent(eventName, eventData);
    }
}
