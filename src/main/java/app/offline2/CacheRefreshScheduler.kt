/*
 * Schedules and cancels a single persisted background job that runs RefreshCacheJobService. Both
 * methods use the same fixed job id, so a new schedule replaces any earlier job and cancelRefresh
 * removes it. The job waits at least the given delay, needs the given network type, and is kept
 * across device reboots.
 */
package app.offline2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.zennetec.sdk.offline.RefreshCacheJobService
import logging.Logger
import java.util.Date

class CacheRefreshScheduler(jobScheduler: JobScheduler) {

    private var jobBuilder: JobInfo.Builder?
    private val jobScheduler: JobScheduler

    init {
        this.jobBuilder = null
        this.jobScheduler = jobScheduler
    }

    public fun cancelRefresh() {
        Logger.info("Canceled any existing jobs to refresh the cache")
        jobScheduler.cancel(6437298)
    }

    public fun scheduleRefresh(context: Context, networkType: Int, delayMillis: Long, startingTime: Long) {
        val serviceComponent = ComponentName(context, RefreshCacheJobService::class.java)
        // The builder is rebuilt on every call; startingTime is used only to compute the time
        // shown in the log line below.
        jobBuilder = JobInfo.Builder(6437298, serviceComponent).setPersisted(true).setMinimumLatency(delayMillis).setRequiredNetworkType(networkType)
        val job = jobBuilder?.build()
        if (job != null) {
            val resultCode = jobScheduler.schedule(job)
            // 1 is JobScheduler.RESULT_SUCCESS; a failed schedule is not logged.
            if (1 == resultCode) {
                Logger.info("Scheduled a job to refresh the cache sometime after %s", Date(startingTime + delayMillis))
            }
        }
    }
}
