package com.zennetec.sdk.offline

import android.app.job.JobParameters
import android.app.job.JobService
import app.offline.BackgroundSyncManager
import dagger.android.AndroidInjection
import javax.inject.Inject
import logging.Logger

/**
 * The job CacheRefreshScheduler schedules to refresh the offline cache: when it runs, the
 * scheduled background sync starts (BackgroundSyncManager checks that the session, the instance's
 * and the user's settings and the network allow it); the download itself runs in
 * OfflineBackgroundSyncService, so the job ends at once.
 */
class RefreshCacheJobService : JobService() {

    @Inject
    lateinit var backgroundSyncManager: BackgroundSyncManager

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger.info("Refreshing the offline cache")
        backgroundSyncManager.startScheduledSync(null)
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
