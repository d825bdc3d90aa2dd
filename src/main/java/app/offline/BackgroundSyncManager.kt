/*
 * Decides whether a background offline sync may run, and starts or stops
 * OfflineBackgroundSyncService to match. There are three start paths: startBackgroundSync for user
 * requests with no checks, startIncrementalSync gated on a matching silent-push token, and
 * startScheduledSync gated on server and user settings. Each sets static flags on the service
 * before starting it through ForegroundServiceStarter. The network observer registered in init
 * later reads those flags and isIncrementalSync to cancel non-forced syncs whose conditions lapse.
 * Cancelling binds to the service and stops it once its sync status is true.
 */
package app.offline

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Observer
import app.accessibility4.NetworkStateMonitor
import app.offline2.OfflineRepository
import app.offline2.OfflineUserPreferences
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider
import livedata.ActivityViewModel
import logging.Logger

class BackgroundSyncManager(context: Context,
                            private val offlineUserPreferences: Provider<OfflineUserPreferences>,
                            private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
                            private val connectivityHelper: NetworkStateMonitor,
                            private val serviceNow: ServiceNowManager,
                            private val offlineForegroundServiceFacade: ForegroundServiceStarter,
                            private val offlineSnackbarManager: OfflineSnackbarManager,
                            private val offlineModeTracker: OfflineModeController,
                            private val offlineRepository: Provider<OfflineRepository>,
                            private val appseeAnalyticsProvider: Provider<AnalyticsEventTracker?>)
                            : BackgroundSyncController {

    val application = context.applicationContext
    /**
     * Every start path shares this intent. Nothing removes the request-type extra set by
     * startBackgroundSync, so it stays on the intent for later scheduled and incremental starts.
     */
    private val syncIntent = Intent(application, OfflineBackgroundSyncService::class.java)

    // True when the last non-forced sync started here was an incremental one.
    private var isIncrementalSync = false

    /**
     * Checks run in order, and the first one that fails logs and returns false. Unlike the
     * scheduled check, this one requires an existing cache and a matching token before the network
     * rule decides.
     */
    private fun canStartIncrementalSync(tokenFromSilentPush : String?): Boolean {
        if (!serviceNow.isAuthenticated) {
            Logger.log("Offline background sync attempt ignored due to not authorized")
            return false
        } else if (offlineModeTracker.isOffline) {
            Logger.log("Offline background sync attempt ignored due to offline mode")
            return false
        } else if (!offlineRepository.get().hasOfflineCache()) {
            Logger.log("Offline background sync attempt ignored due to no offline cache")
            return false
        } else if (!serverPropertiesRepo.get().isIncrementalOfflineEnabled) {
            Logger.log("Offline incremental sync attempt ignored due to not enabled on server")
            return false
        } else if (!offlineUserPreferences.get().isBackgroundDownloadingEnabled) {
            Logger.log("Offline background sync attempt ignored due to not enabled by user")
            return false
        } else {
            val storedToken = offlineRepository.get().getIncrementalToken()
            // A missing stored token always rejects, even when the push token is also null. A
            // stored token compared with a null push token fails equals and rejects too.
            if (storedToken == null || !storedToken.equals(tokenFromSilentPush)) {
                Logger.log("incremental cache sync - token does not match")
                return false
            }
        }
        return isNetworkAllowed()
    }

    /**
     * Needs neither an existing cache nor a token, and reads the scheduled-download server flag
     * instead of the incremental one.
     */
    private fun canStartScheduledSync(): Boolean {
        if (!serviceNow.isAuthenticated) {
            Logger.log("Offline background sync attempt ignored due to not authorized")
            return false
        } else if (offlineModeTracker.isOffline) {
            Logger.log("Offline background sync attempt ignored due to offline mode")
            return false
        } else if (!serverPropertiesRepo.get().isScheduledDownloadEnabled) {
            Logger.log("Offline background sync attempt ignored due to not enabled on server")
            return false
        } else if (!offlineUserPreferences.get().isBackgroundDownloadingEnabled) {
            Logger.log("Offline background sync attempt ignored due to not enabled by user")
            return false
        }
        return isNetworkAllowed()
    }

    private fun isNetworkAllowed(): Boolean {

        val wifiOnlyPreference = offlineUserPreferences.get().isBackgroundDownloadOverWifiOnly()
        val isUnmeteredWifi = connectivityHelper.hasWifiInternet && !connectivityHelper.isMetered
        // With wifi-only off, any network is allowed. With wifi-only on, only Wi-Fi internet that
        // is not metered is allowed, so metered Wi-Fi is refused.
        val isNetworkAllowed = !wifiOnlyPreference || isUnmeteredWifi
        if (!isNetworkAllowed) {
            Logger.log("Offline background sync attempt ignored due to data connection/preference")
        }
        return isNetworkAllowed
    }

    private fun observeNetworkChanges() {
        //When network state changes we can stop the background sync if we are not satisfying the conditions anymore.
        val networkLiveData = connectivityHelper.networkLiveData
        // Registered once from init and runs on every network emission; null emissions are
        // ignored.
        networkLiveData.observeForever {
            // Only non-forced syncs are stopped here. Incremental syncs are re-checked against the
            // network rules, other syncs against the scheduled rules. User-started syncs keep
            // running.
            if (it != null &&
                OfflineBackgroundSyncService.isRunning() && !OfflineBackgroundSyncService.isForceRefresh()) {
                // The scheduled check also re-reads authentication, offline mode and both
                // settings. A logout or a settings change therefore cancels a scheduled sync at
                // the next network emission.
                val isAllowed = if (isIncrementalSync) isNetworkAllowed() else canStartScheduledSync()
                if (!isAllowed) {
                    // Passing false means no cancel-download analytics event is sent for this
                    // automatic stop.
                    cancelBackgroundSync(false)
                }
            }
        }
    }

    /**
     * Sends the event only for user-requested cancels, and only when a tracker is provided.
     */
    private fun trackCancelDownload(isCancelRequested: Boolean) {
        appseeAnalyticsProvider.get()?.let {
            if (isCancelRequested) {
                it.trackSimpleEvent(AnalyticsEventTracker.AnalyticsEvent.CANCEL_DOWNLOAD.eventString)
            }
        }

    }

    /**
     * Returns at once when no sync is running. Otherwise stopping is asynchronous and happens
     * after the bind below connects, so the service can still be running when this returns.
     */
    override fun cancelBackgroundSync(isCancelRequested : Boolean) {

        if (!OfflineBackgroundSyncService.isRunning()) {
            Logger.logFormatted("No background sync to cancel")
            return
        }

        // Stops the sync service right away if its status is already set, otherwise once the status turns true.
        val connection: ServiceConnection = object : ServiceConnection {
            private var localLiveData: ActivityViewModel? = null
            // Stops the service on the first true status. The observer stays registered until the
            // connection is lost.
            private val isActiveObserver = Observer { it: Boolean ->
                if (it) {
                    application.stopService(syncIntent)
                    trackCancelDownload(isCancelRequested)
                }
            }

            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                val binder = service as OfflineBackgroundSyncService.LocalBinder
                localLiveData = binder.getService().syncStatus
                if (binder.getService().syncStatus.booleanValue()) {
                    application.stopService(syncIntent)
                    trackCancelDownload(isCancelRequested)
                } else {
                    binder.getService().syncStatus.observeForever(isActiveObserver)
                }
            }

            // Unbinding happens only here, so the connection stays bound until the service
            // disconnects.
            override fun onServiceDisconnected(className: ComponentName) {
                localLiveData?.removeObserver(isActiveObserver)
                localLiveData = null
                application.unbindService(this)
            }
        }

        val intent = Intent(application, OfflineBackgroundSyncService::class.java)
        // Without BIND_AUTO_CREATE, the bind attaches only to a running instance, which the
        // isRunning check above expects.
        application.bindService(intent, connection, Context.BIND_IMPORTANT)
    }

    /**
     * User-started sync that skips all gating. It sets force refresh so the network observer never
     * cancels it, notifies the snackbar and passes the request type as an extra. It does nothing
     * if a sync is already running.
     */
    override fun startBackgroundSync(requestType: OfflineCacheRequestType) {
        if (!OfflineBackgroundSyncService.isRunning()) {
            OfflineBackgroundSyncService.setForceRefresh(true)
            OfflineBackgroundSyncService.setResumeSync(false)
            offlineSnackbarManager.onDownloadStarted()
            syncIntent.putExtra("key_offline_cache_request_type", requestType)
            offlineForegroundServiceFacade.startService(application, syncIntent)
        }
    }

    /**
     * Cancels without the analytics event and resets the snackbar, so no end result is shown for
     * the stopped download.
     */
    fun cancelSync() {
        cancelBackgroundSync(false)
        offlineSnackbarManager.reset()
    }

    /**
     * Sets resume mode and uses the push token as the sync filter, then marks the sync incremental
     * for the network observer. The snackbar is skipped, so the user sees no progress. A failed
     * check or a running service only logs.
     */
    fun startIncrementalSync(incomingTokenFromSilentPush : String?) {
        if (canStartIncrementalSync(incomingTokenFromSilentPush)) {
            if (!OfflineBackgroundSyncService.isRunning()) {
                OfflineBackgroundSyncService.setForceRefresh(false)
                OfflineBackgroundSyncService.setSyncFilter(incomingTokenFromSilentPush)
                OfflineBackgroundSyncService.setResumeSync(true)
                isIncrementalSync = true
                offlineForegroundServiceFacade.startService(application, syncIntent)
                return
            }
        }

        Logger.log("Received a incremental background sync but could not proceed")
    }

    /**
     * Unlike the incremental path, the token is passed as the sync filter without being checked,
     * and the snackbar is told a download started.
     */
    fun startScheduledSync(incomingTokenFromSilentPush: String?) {
        if (canStartScheduledSync()) {
            if (!OfflineBackgroundSyncService.isRunning()) {
                OfflineBackgroundSyncService.setForceRefresh(false)
                offlineSnackbarManager.onDownloadStarted()
                OfflineBackgroundSyncService.setSyncFilter(incomingTokenFromSilentPush)
                OfflineBackgroundSyncService.setResumeSync(false)
                isIncrementalSync = false
                offlineForegroundServiceFacade.startService(application, syncIntent)
                return
            }
        }

        Logger.log("Received a scheduled background sync but could not proceed")
    }

    /**
     * Registers the network observer at construction, so cancellation checks begin as soon as the
     * manager exists.
     */
    init {
            observeNetworkChanges()
    }
}
