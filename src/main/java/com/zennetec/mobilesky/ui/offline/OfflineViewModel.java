/*
 * ViewModel behind the offline screens, exposing LiveData for sync state, an enabled flag, the
 * pending outbox count and settings subjects, and passing user actions on to the repository,
 * store, sync scheduler and download client. The constructor wires MediatorLiveData sources:
 * syncState follows repository status changes, and enabledState is recomputed whenever offline
 * mode, the network or the pending count changes. The settings subjects are seeded from
 * preferences, and an observer on the download setting cancels or refreshes syncing. Rx
 * subscriptions go into the injected CompositeDisposable, which onCleared disposes together with
 * the sync controller and that observer.
 */
package com.zennetec.mobilesky.ui.offline;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.icu.text.SimpleDateFormat;
import android.net.Network;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.offline.OfflineStore;

import app.accessibility4.NetworkStateMonitor;
import app.datetime.DateTimePatternProvider;
import app.offline.BackgroundSyncManager;
import offlinecache.CacheStatus;
import app.offline2.IncrementalDownloadClient;
import app.offline2.OfflineRepository;
import app.offline2.OfflineSyncStatus;
import app.offline2.OfflineUserPreferences;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import livedata.ActivityViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import logging.Logger;

import javax.inject.Provider;

public class OfflineViewModel extends ViewModel {
    private final CompositeDisposable disposables;
    /**
     * True when there is no internet capability, offline mode is on, or items are pending;
     * MediatorLiveData forwards source changes only while it has active observers.
     */
    private final MediatorLiveData<Boolean> enabledState = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> syncState = new MediatorLiveData<>();
    private final ActivityViewModel autoDownloadSubject = new ActivityViewModel();
    private final ActivityViewModel autoUpdateSubject = new ActivityViewModel();
    private final ActivityViewModel errorSubject = new ActivityViewModel();
    private final OfflineRepository offlineSession;
    private final OfflineStore cacheManager;
    private final CacheStatus cacheStatusHolder;
    private final IncrementalDownloadClient downloadOperations;
    private final DateTimePatternProvider cacheUtils;
    private final OfflineModeController networkMonitor;
    private final OfflineSyncController eventBus;
    private final BackgroundSyncManager requestScheduler;
    private final OfflineUserPreferences settings;
    private final NetworkStateMonitor connectivity;
    private final Provider<AnalyticsEventTracker> analytics;

    OfflineViewModel(OfflineRepository offlineSession,
                     OfflineStore cacheManager,
                     CacheStatus cacheStatusHolder,
                     IncrementalDownloadClient downloadOperations,
                     OfflineModeController networkMonitor,
                     OfflineSyncController eventBus,
                     BackgroundSyncManager requestScheduler,
                     OfflineUserPreferences settings,
                     NetworkStateMonitor connectivity,
                     Provider<AnalyticsEventTracker> analytics,
                     CompositeDisposable disposables, DateTimePatternProvider cacheUtils) {
        this.offlineSession = offlineSession;
        this.cacheManager = cacheManager;
        this.cacheStatusHolder = cacheStatusHolder;
        this.downloadOperations = downloadOperations;
        this.networkMonitor = networkMonitor;
        this.eventBus = eventBus;
        this.requestScheduler = requestScheduler;
        this.settings = settings;
        this.connectivity = connectivity;
        this.analytics = analytics;
        this.disposables = disposables;
        this.cacheUtils = cacheUtils;

        // The repository may be null, in which case syncState gets no source and keeps no value.
        if (offlineSession != null) {
            syncState.addSource(offlineSession.getOfflineStatusLiveData(),
                    status -> onSyncStateChanged(offlineSession, status));
        }
        enabledState.addSource(networkMonitor.getOfflineState(),
                isEnabled -> onAutoDownloadChanged(isEnabled));
        enabledState.addSource(connectivity.getNetworkLiveData(),
                network -> onNetworkChanged(network));
        enabledState.addSource(cacheManager.getPendingCountLive(),
                integer -> onPendingCountChanged(integer));
        autoDownloadSubject.setValue(settings.isBackgroundDownloadingEnabled());
        autoUpdateSubject.setValue(settings.isBackgroundDownloadOverWifiOnly());
        errorSubject.setValue(false);

        // Registered without a lifecycle owner, so it stays attached until onCleared removes it.
        autoDownloadSubject.observeForever(autoDownloadObserver);
    }

    private long getDownloadBytes() {
        // Returns 0 bytes when there is no repository.
        return offlineSession != null ? offlineSession.getDownloadBytes() : 0;
    }

    private Date getCachedDate() {
        return offlineSession != null ? offlineSession.getCachedDate() : null;
    }

    private Date getExpiryDate() {
        return offlineSession != null ? offlineSession.getCacheExpiryDate() : null;
    }
    private Long getCachedDateMillis() {
        return offlineSession != null ? offlineSession.getCachedDateMillis() : 0;
    }

    /**
     * The fixed 30 minutes here matches getStaleAfterMinutes.
     */
    private int getCacheTtlMinutes() {
        // minutes after which the cache is considered stale
        return 30;
    }

    /**
     * Returns false both when no cache exists and when the cached date is missing, so only a
     * known, old cache counts as stale. With no repository the first check passes and the null
     * date path logs an error.
     */
    private boolean isCacheStale() {
        if (offlineSession != null && !offlineSession.hasOfflineCache()) {
            return false;
        }
        Date cacheDate = getCachedDate();
        if (cacheDate == null) {
            Logger.error("CachedDate is null!");
            return false;
        }

        // Takes the later of the cached Date and the cached millis value, so the more recent of
        // the two timestamps decides.
        Date myDate = new Date(Math.max(cacheDate.getTime(), getCachedDateMillis()));

        // 30 * 60 * 1000 = 1,800,000 fits in an int. Example: a cache from 10:00 checked at 10:45
        // is before the 10:15 cutoff and so is stale; checked at 10:20 the cutoff is 9:50 and it
        // is not.
        return myDate.before(new Date(System.currentTimeMillis() - getCacheTtlMinutes() * 60 * 1000));
    }

    /**
     * Runs after clearCache completes, marking that no cached sync data remains.
     */
    private void onSyncComplete() throws Throwable {
        syncState.setValue(false);
    }

    private static void logError(Throwable e) throws Throwable {
        Logger.logException(e);
    }

    /**
     * Swallows the error from the reload task without logging it.
     */
    private static void ignoreError(Throwable t) throws Throwable {
    }

    private void onSyncStateChanged(OfflineRepository cacheMeta,
                                    OfflineSyncStatus status) {
        // The value comes from the repository's hasOfflineCache, not from the delivered status.
        syncState.setValue(cacheMeta.hasOfflineCache());
    }

    private void onAutoDownloadChanged(Boolean isAuto) {
        // This handler and the next two ignore their payloads and recompute the enabled flag from
        // current state.
        refreshOutboxCount();
    }

    private void onNetworkChanged(Network network) {
        refreshOutboxCount();
    }

    private void onPendingCountChanged(Integer count) {
        refreshOutboxCount();
    }

    private void onCacheEnableError(Throwable e) throws Throwable {
        // Sets the error flag to true; nothing in this class sets it back to false after the
        // constructor.
        errorSubject.postValue(true);
        Logger.logException(e);
    }

    private void onCacheDisableError(Throwable e) throws Throwable {
        errorSubject.postValue(true);
        Logger.logException(e);
    }

    private void onCacheUpdateError(Throwable e) throws Throwable {
        errorSubject.postValue(true);
        Logger.logException(e);
    }

    private void setBackgroundDownload(boolean enabled) {
        AnalyticsEventTracker eventTracker = analytics.get();
        if (eventTracker != null){
            if(enabled) {
                eventTracker.trackSimpleEvent(AnalyticsEventTracker.AnalyticsEvent.ENABLE_BACKGROUND_DOWNLOAD.getEventString());
            } else {
                eventTracker.trackSimpleEvent(AnalyticsEventTracker.AnalyticsEvent.DISABLE_BACKGROUND_DOWNLOAD.getEventString());
            }
        }
    }

    // re-evaluated whenever offline mode, network or pending outbox count changes
    private void refreshOutboxCount() {
        // Counts as 0 when there is no store or the pending count has no value yet.
        int count = 0;
        if (cacheManager != null && cacheManager.getPendingCountLive().getValue() != null) {
            count = cacheManager.getPendingCountLive().getValue();
        }
        // Example: online, not in offline mode, 0 pending gives false; the same with 3 pending
        // gives true, as does losing internet capability.
        enabledState.setValue(!connectivity.hasInternetCapability() || networkMonitor.isOffline() || count > 0);
    }

    public void enableOffline() {
        // Enabling offline only cancels background sync, passing true.
        requestScheduler.cancelBackgroundSync(true);
    }

    public void disableOffline() {
        if (offlineSession != null) {
            // Clears the cache, then sets syncState to false on success or logs the error on
            // failure.
            offlineSession.clearCache().subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                    this::onSyncComplete, OfflineViewModel::logError);
        }
        if (cacheManager != null) {
            cacheManager.disableCache();
        }
        if (cacheStatusHolder != null) {
            cacheStatusHolder.cancel();
        }
    }

    public void scheduleCacheReload() {
        if(cacheStatusHolder == null) {
            return;
        }

        // When the reload task emits, its result goes straight to goOnline; any error is dropped.
        disposables.add(
                cacheStatusHolder.getReloadTask().subscribe(
                networkMonitor::goOnline, OfflineViewModel::ignoreError
        ));
    }

    public int getStaleAfterMinutes() {
        return 30;
    }

    @SuppressLint("StringFormatInvalid")
    String getCacheStatusText(Resources resources) {
        // Returns the no-cache text without a repository or without a cache, and an empty string
        // when either date is missing.
        if (offlineSession == null || !offlineSession.hasOfflineCache()) {
            return resources.getString(ResourceIds.offline_no_cache);
        }
        if (getCachedDate() == null || getExpiryDate() == null) {
            return "";
        }
        // Uses the locale's default with the pattern from the pattern provider; the cached time
        // shown is the later of the two stored timestamps, as in isCacheStale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(cacheUtils.getDateTimePattern(), Locale.getDefault());
        return resources.getString(ResourceIds.offline_cache_status,
                DownloadFileView.formatFileSize(getDownloadBytes()),
                dateFormat.format(Math.max(getCachedDate().getTime(), getCachedDateMillis())),
                dateFormat.format(getExpiryDate().getTime()));
    }

    enum CacheState {
        NO_CACHE,
        STALE_CACHE,
        AVAILABLE
    }

    /**
     * When background downloading is turned off while the repository is waiting for a cache
     * generation the user did not start, background sync is cancelled with false; turning it on
     * refreshes the sync status. A null value would throw on unboxing.
     */
    final private Observer<Boolean> autoDownloadObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isEnabled) {
            if (offlineSession == null) {
                return;
            }
            OfflineSyncStatus status = offlineSession.getCurrentOfflineStatus();
            if (!isEnabled
                    && status instanceof OfflineSyncStatus.SyncProgress.AwaitingCacheGeneration
                    && !((OfflineSyncStatus.SyncProgress.AwaitingCacheGeneration) status).isSyncUserInitiated()) {
                requestScheduler.cancelBackgroundSync(false);
            }
            if(isEnabled) {
                offlineSession.refreshSyncStatus();
            }
        }
    };

    public LiveData<Boolean> getSyncStateLive() {
        return syncState;
    }

    public ActivityViewModel getBackgroundSubject() {
        return autoUpdateSubject;
    }

    public ActivityViewModel getErrorSubject() {
        return errorSubject;
    }

    public ActivityViewModel getAutoDownloadSubject() {
        return autoDownloadSubject;
    }

    boolean isOfflineEnabled() {
        return networkMonitor.isOffline();
    }

    public LiveData<Boolean> getNetworkStatusLive() {
        return networkMonitor.getOfflineState();
    }

    public LiveData<Integer> getPendingCountLive() {
        // Without a store this returns a new, empty MutableLiveData on each call, which never
        // emits.
        return cacheManager != null ? cacheManager.getPendingCountLive() : new MutableLiveData<>();
    }

    public CacheState getCacheState() {
        if (offlineSession == null || !offlineSession.hasOfflineCache()) {
            return CacheState.NO_CACHE;
        }
        if (isCacheStale()) {
            return CacheState.STALE_CACHE;
        }
        return CacheState.AVAILABLE;
    }

    public LiveData<OfflineSyncStatus> getSyncStatusLive() {
        // Same fallback as the pending count: a new, empty LiveData when there is no repository.
        return offlineSession != null ? offlineSession.getOfflineStatusLiveData() : new MutableLiveData<>();
    }

    public LiveData<Boolean> getEnabledLive() {
        return enabledState;
    }

    public void startOfflineDownload() {
        // Going offline is refused while an incremental download runs, and only an info message is
        // logged.
        if (offlineSession.isIncrementalDownloadRunning()) {
            Logger.info("incremental cache download in progress, cannot go offline");
            return;
        }
        networkMonitor.goOffline(true, false);
    }

    public boolean isSyncRunning() {
        return cacheStatusHolder != null && cacheStatusHolder.isRunning();
    }

    public void setAutoDownload(boolean enabled) {
        // Stores the Wi-Fi-only preference and publishes the value read back from settings, not
        // the argument. The repository cache is enabled with true whatever the argument is.
        settings.setBackgroundDownloadOverWifiOnly(enabled);
        autoUpdateSubject.postValue(settings.isBackgroundDownloadOverWifiOnly());
        if (offlineSession != null) {
            offlineSession.setCacheEnabled(true);
        }
    }

    /**
     * Used as the success callback for all three download client calls, so the boolean they emit
     * becomes the stored setting, the published value and the cache-enabled flag.
     */
    public void setDownloadEnabled(boolean enabled) {
        settings.setBackgroundDownloadingEnabled(enabled);
        autoDownloadSubject.postValue(settings.isBackgroundDownloadingEnabled());
        if (offlineSession != null) {
            offlineSession.setCacheEnabled(enabled);
        }
    }

    public void requestManualSync() {
        requestScheduler.startBackgroundSync(OfflineCacheRequestType.Manual.INSTANCE);
    }

    public void startDownload(boolean isCachedRequested) {
        // The analytics event is tracked before the client null check, so it is recorded even when
        // no download is posted.
        setBackgroundDownload(isCachedRequested);
        if (downloadOperations == null) {
            return;
        }
        disposables.add(downloadOperations
                .postIncrementalDownloadEnabled(isCachedRequested)
                .subscribe(this::setDownloadEnabled, this::onCacheEnableError));
    }

    public void startIncrementalUpdate(boolean enableUpdate) {
        if (downloadOperations == null) {
            return;
        }
        disposables.add(downloadOperations
                .postIncrementalDownloadStatus(enableUpdate)
                .subscribe(this::setDownloadEnabled, this::onCacheDisableError));
    }

    public void startFullSync(boolean fullSync) {
        if (downloadOperations == null) {
            return;
        }
        disposables.add(downloadOperations
                .postIncrementalDownloadPreference(fullSync)
                .subscribe(this::setDownloadEnabled, this::onCacheUpdateError));
    }

    public void reportCacheExpiry() {
        AnalyticsEventTracker eventTracker = analytics.get();
        // The expiry event is tracked only while a sync run is in progress.
        if (isSyncRunning() && eventTracker != null) {
            eventTracker.trackSimpleEvent(AnalyticsEventTracker.AnalyticsEvent.OFFLINE_CACHE_EXPIRED.getEventString());
        }
    }
    @Override
    protected void onCleared() {
        // The sync controller and subscriptions are disposed and the forever observer removed
        // before the base clear runs.
        eventBus.dispose();
        disposables.dispose();
        autoDownloadSubject.removeObserver(autoDownloadObserver);
        super.onCleared();
    }

    public void reportUpdateTapped() {
        AnalyticsEventTracker eventTracker = analytics.get();
        if (eventTracker == null ||  offlineSession == null) {
            return;
        }

        HashMap<String, String> properties = new HashMap<>();
        // The method property is UPDATE when a cache already exists and DOWNLOAD otherwise.
        properties.put(AnalyticsEventTracker.EventKey.METHOD.getKeyString(),
                offlineSession.hasOfflineCache() ?
                        AnalyticsEventTracker.DownloadAction.UPDATE.getStringValue() :
                        AnalyticsEventTracker.DownloadAction.DOWNLOAD.getStringValue());

        eventTracker.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.UPDATE_CACHE_TAPPED.getEventString(),
                properties);
    }
}
