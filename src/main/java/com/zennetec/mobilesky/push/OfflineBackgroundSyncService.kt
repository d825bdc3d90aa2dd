/*
 * Runs the offline cache sync as a foreground service, either starting a fresh sync or resuming
 * one. Callers set the companion flags resumeSync, forceRefresh and syncFilter before they start
 * it. onStartCommand ignores repeat starts while isRunning, goes foreground with a progress
 * notification, and then resumes or starts the sync through OfflineRepository. The repository's
 * status LiveData is observed with this service as owner; it updates the notification and, when
 * resuming, also ends the service. onDestroy cancels an unfinished sync, resets every companion
 * flag and removes the notification. LocalBinder gives bound clients the instance so they can read
 * syncStatus.
 */
package com.zennetec.mobilesky.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.offline.error.OfflineCacheError

import app.offline2.OfflineRepository
import app.offline2.OfflineSyncStatus
import app.offline2.OfflineSyncStatus.Idle
import app.offline2.OfflineSyncStatus.SyncProgress
import app.offline2.OfflineSyncStatus.SyncFailure.GeneralFailure
import app.offline2.OfflineSyncStatus.SyncFailure.IncrementalCacheFetchFailure

import res.R

import livedata.ActivityViewModel

import javax.inject.Inject

class OfflineBackgroundSyncService : PushLifecycleService() {
    @Inject
    lateinit var offlineSnackbarBuilder: OfflineSnackbars

    /**
     * Injected through its setter; every call stays null-safe. In the fresh-sync path a null
     * repository stops the service at once.
     */
    @set:Inject
    var offlineRepository: OfflineRepository? = null

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    /**
     * Set only by finishService. onDestroy reads it to tell a finished sync from one that was cut
     * off.
     */
    private var completed = false

    private val localBinder: IBinder = LocalBinder()

    /**
     * Set to true when a fresh sync starts. Bound clients reach it through LocalBinder.
     */
    val syncStatus = ActivityViewModel()

    /**
     * LiveData observers registered below with this service as owner follow this lifecycle.
     */
    private val lifecycleState: Lifecycle = createLifecycle()

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return localBinder
    }

    override val lifecycle: Lifecycle
        get() = lifecycleState

    private fun buildNotification(notifText: String): Notification {
        val notificationId = application.getString(R.string.default_notification_channel_id)
        val snackbarContentIntent =
            PendingIntent.getActivity(
                this,
                0,
                Intent(this, LaunchActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        // setOnlyAlertOnce keeps repeated status updates under SYNCING_NOTIFICATION_ID silent.
        // Tapping the notification opens LaunchActivity.
        return NotificationCompat.Builder(this, notificationId)
            .setOnlyAlertOnce(true)
            .setContentTitle(notifText)
            .setSmallIcon(R.drawable.ic_flight_land)
            .setContentIntent(snackbarContentIntent)
            .build()
    }

    private fun finishService() {
        completed = true
        // stopSelf() with no id stops the service even if newer start commands are pending.
        stopSelf()
    }

    @SuppressLint("MissingPermission")
    private fun showSyncNotification(statusTextId: Int) {
        val statusDescription = getString(statusTextId)
        val notification = buildNotification(statusDescription)
        // Status updates are skipped while notifications are disabled. The foreground notification
        // is still posted by startForeground.
        if(notificationManager.areNotificationsEnabled()){
            notificationManager.notify(SYNCING_NOTIFICATION_ID, notification)
        }
    }

    override fun onDestroy() {
        timber.log.Timber.d("onDestroy")
        // Cancels only when no completion path ran, for example when the service is stopped from
        // outside during a sync.
        if (!completed) {
            offlineRepository?.cancelBackgroundSync(null)
        }
        // Resets the flags so that the next start is a fresh, unforced and unfiltered sync unless
        // callers set them again.
        resumeSync = false
        forceRefresh = false
        isRunning = false
        syncFilter = null

        notificationManager.cancel(SYNCING_NOTIFICATION_ID)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A second start while running returns here, so the flags and the request type in its
        // intent are not read.
        if (isRunning) {
            timber.log.Timber.d("Already running")
            return START_STICKY
        }
        timber.log.Timber.d("Starting offline background sync")
        isRunning = true

        // Replaces the injected manager with one built from this service's context.
        notificationManager = NotificationManagerCompat.from(this)

        val notifText = getString(R.string.offline_background_sync_in_progress)
        // Goes foreground before any sync work begins, so the service runs with a visible
        // notification.
        startForeground(SYNCING_NOTIFICATION_ID, buildNotification(notifText))

        // The resume path ends only through the status LiveData: Idle or
        // IncrementalCacheFetchFailure finish the service. Other failures leave it running.
        if (resumeSync) {
            offlineRepository?.resumeBackgroundSync()

            offlineRepository?.getOfflineStatusLiveData()?.observe(
                this,
                object: Observer<OfflineSyncStatus?> {
                    override fun onChanged(value: OfflineSyncStatus?) {
                        when (value) {
                            is Idle -> finishService()
                            is IncrementalCacheFetchFailure -> finishService()
                            is SyncProgress -> showSyncNotification(
                                R.string.category_syncing
                            )
                            else -> Unit
                        }
                    }
                }
            )
        } else {
            syncStatus.setValue(true)

            // Optional: when it is absent, null is passed on to syncInBackground.
            val requestType = intent?.getParcelableExtra<OfflineCacheRequestType>(KEY_OFFLINE_CACHE_REQUEST_TYPE)

            offlineRepository?.prepareBackgroundSync()

            // Success and failure both finish the service. A download timeout also shows the
            // pending-error snackbar.
            val fetchJob = offlineRepository?.syncInBackground({
                timber.log.Timber.d("Successfully synced offline cache in background")
                finishService()
            }, { throwable ->
                timber.log.Timber.d("Attempted to sync offline cache in background but it failed: " + throwable.message)
                finishService()
                if (throwable is OfflineCacheError.OfflineCacheDownloadTimedOut) {
                    offlineSnackbarBuilder.showPendingError()
                }
            }, forceRefresh, syncFilter, requestType)

            // A null job means the repository is null or syncInBackground returned no job, so the
            // service stops at once.
            if (fetchJob == null) {
                timber.log.Timber.d("Attempted to sync offline cache in background but offline repository was null")
                finishService()
            }

            // On this path the observer only changes the notification text. Finishing comes from
            // the callbacks above.
            offlineRepository?.getOfflineStatusLiveData()?.observe(
                this,
                object: Observer<OfflineSyncStatus?> {
                    override fun onChanged(value: OfflineSyncStatus?) {
                        when (value) {
                            is Idle -> showSyncNotification(
                                R.string.category_not_syncing
                            )
                            is GeneralFailure -> showSyncNotification(
                                R.string.category_sync_failed
                            )
                            is SyncProgress -> showSyncNotification(
                                R.string.category_syncing
                            )
                            else -> Unit
                        }
                    }
                }
            )
        }

        return START_STICKY
    }

    inner class LocalBinder : Binder() {
        fun getService() : OfflineBackgroundSyncService = this@OfflineBackgroundSyncService
    }

    companion object {
        private const val SYNCING_NOTIFICATION_ID = 1
        private const val KEY_OFFLINE_CACHE_REQUEST_TYPE = "key_offline_cache_request_type"

        /**
         * These are process-wide and shared by every instance. They are lost when the process dies
         * and reset in onDestroy.
         */
        private var isRunning: Boolean = false
        private var resumeSync: Boolean = false
        private var forceRefresh: Boolean = false
        private var syncFilter: String? = null

        fun isRunning(): Boolean {
            return isRunning
        }

        fun isForceRefresh(): Boolean {
            return forceRefresh
        }

        fun setResumeSync(resumeSync: Boolean) {
            this.resumeSync = resumeSync
        }

        fun setSyncFilter(syncFilter: String?) {
            this.syncFilter = syncFilter
        }

        fun setForceRefresh(forceRefresh: Boolean) {
            this.forceRefresh = forceRefresh
        }
    }
}
