/*
 * Runs one-time startup housekeeping when the first activity is created after this callback is
 * registered. It records the app start time, then, on a background single-thread executor, checks
 * the app version, empties the attachments directory and trims the bundle cache. The previous
 * start time, kept in preferences, sets the trimming cutoff.
 */
package app.resources2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zennetec.mobilesky.utils.AppExecutors
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.AppVersionUpdater
import com.zennetec.mobilesky.utils.BundleStore
import app.accessibility4.Clock
import java.io.File
import timber.log.Timber

class AttachmentCacheCleaner(
    private val application: Application,
    private val preferenceHelper: AppPreferences,
    private val appVersionChangeHandler: AppVersionUpdater,
    private val attachmentsDir: File?,
    private val bundleCache: BundleStore,
    private val currentTimeMillisProvider: Clock)
    : Application.ActivityLifecycleCallbacks {

    private fun trimBundleCache(time: Long) {
        bundleCache.clearOlderThan(time)
    }

    /**
     * A null directory skips the cleanup; a missing one is created, then each entry directly
     * inside it is deleted.
     */
    private fun clearAttachments() {
        attachmentsDir?.also { dir ->
            if (!dir.exists()) {
                dir.mkdir()
            }

            for (file in dir.listFiles()) {
                file.delete()
            }
        }
    }

    /**
     * The previous start time is read before it is overwritten with now. For example, a last start
     * of 1000 and a now of 5000 stores 5000 and trims bundles older than 1000.
     */
    private fun scheduleCacheClear() {
        val now = currentTimeMillisProvider.now()
        val lastAppStartTime = preferenceHelper.lastAppStartTime
        preferenceHelper.lastAppStartTime = now

        Timber.i("App started at %d, last session time: %d, clearing cache", now, lastAppStartTime)
        // Schedule the cache-clear on a background thread
        AppExecutors.getSingleThreadExecutor().execute { runCacheClear(this, lastAppStartTime) }
    }

    /**
     * Unregistering right after scheduling makes the cleanup run only once, on the first created
     * activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        scheduleCacheClear()
        application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * The version check runs first, then attachment clearing, then bundle trimming, all on the
     * executor thread.
     */
    private fun runCacheClear(cleaner: AttachmentCacheCleaner, time: Long) {
        cleaner.appVersionChangeHandler.checkVersion()
        cleaner.clearAttachments()
        cleaner.trimBundleCache(time)
    }
}
