/*
 * Wires AppseeTracker into activity lifecycle callbacks. After state is saved, an oversized bundle
 * may be offloaded; before creation, it is restored; on start, any leftover stored entry is
 * dropped. The ?. calls skip activities with no tracker.
 */
package activity.bundle

import android.app.Activity
import android.os.Bundle

import com.zennetec.mobilesky.utils.BundleStore

internal class BundleOffloaderCallbacks(private val bundleCache: BundleStore) : ActivityScopedCallbacks<AppseeTracker>() {

    override fun createForActivity(activity: Activity): AppseeTracker {
        return AppseeTracker(bundleCache)
    }

    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivityPostSaveInstanceState(activity, outState)
        instanceFor(activity)?.saveIfOversized(activity, outState)
    }

    /**
     * Runs before onCreate, so restored entries are already in savedInstanceState when the
     * activity reads it.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        instanceFor(activity)?.restoreFromCache(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // Drops the cached state saved for this activity, if any.
        instanceFor(activity)?.releaseCache(activity)
    }
}
