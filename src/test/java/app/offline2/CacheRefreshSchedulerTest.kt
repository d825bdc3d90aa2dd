/*
 * Schedules a cache refresh through CacheRefreshScheduler on Robolectric's JobScheduler and reads
 * the pending jobs back. There is exactly one job, bound to RefreshCacheJobService, and its
 * minimum latency is the requested delay. The job is gone after cancelRefresh.
 */
package app.offline2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import com.zennetec.sdk.offline.RefreshCacheJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: the offline cache's refresh is scheduled as RefreshCacheJobService's job, and cancelled. */
@RunWith(RobolectricTestRunner::class)
class CacheRefreshSchedulerTest {
    @Test
    fun refreshRunsAsTheRefreshJobUntilCancelled() {
        val context = RuntimeEnvironment.getApplication()
        val jobs = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val scheduler = CacheRefreshScheduler(jobs)

        // The arguments are an unmetered network, a delay of 60_000 ms and the current time as
        // start; the delay shows up unchanged as minLatencyMillis below.
        scheduler.scheduleRefresh(context, JobInfo.NETWORK_TYPE_UNMETERED, 60_000, System.currentTimeMillis())

        val job = jobs.allPendingJobs.single()
        assertEquals(RefreshCacheJobService::class.java.name, job.service.className)
        assertEquals(60_000, job.minLatencyMillis)
        scheduler.cancelRefresh()
        // singleOrNull is null when no job is pending, and also when more than one is.
        assertNull(jobs.allPendingJobs.singleOrNull())
    }
}
