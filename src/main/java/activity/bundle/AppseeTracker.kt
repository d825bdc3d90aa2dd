/*
 * Moves an activity's saved state into a BundleStore when it grows too large, then merges it back
 * when the activity is recreated. saveIfOversized logs size details, stores the whole bundle,
 * clears it and leaves only the returned key. restoreFromCache reads that key, merges the stored
 * bundle back and removes the entry, or calls a miss handler if the entry is gone. releaseCache
 * removes the entry from the last save.
 */
package activity.bundle

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zennetec.mobilesky.utils.BundleSizeCalculator
import com.zennetec.mobilesky.utils.BundleStore

import logging.CrashLogger

class AppseeTracker(private val bundleCache: BundleStore) {
    private val bundleKey = "TTLActivityComposition"
    /**
     * Key from the most recent oversized save; null when nothing is stored or after release.
     */
    private var cacheKey: String? = null

    companion object

    private fun logOversizedBundle(activity: Activity, bundle: Bundle) {
        // Only activities with a support fragment manager are reported.
        val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager ?: return
        val activityFragmentStack = fragmentManager.fragments.map { it::class.java.name }
        CrashLogger.log("Bundle size is too large: ${BundleStore.measureBundle(bundle)}, saving to cache, activity: ${activity::class.java.name}")
        CrashLogger.log("Fragment stack: $activityFragmentStack")
        CrashLogger.log("Bundle breakdown activity: ${BundleSizeCalculator.describeSize(bundle)}")

        // The saved-state registry's nested bundle, when present under this key, gets its own
        // breakdown.
        val savedStateBundle = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        if (savedStateBundle != null) {
            CrashLogger.log("Bundle breakdown SavedStateRegistry: ${BundleSizeCalculator.describeSize(savedStateBundle)}")
        }
    }

    fun saveIfOversized(activity: Activity, outState: Bundle) {
        // States above 400 KB are moved to the cache; only their key stays in the bundle.
        if (BundleSizeCalculator.parcelSize(outState) > 409600) {
            logOversizedBundle(activity, outState)
            val key = bundleCache.storeSync(outState)

            // Clearing after the store keeps only the key in the saved state, so a 500 KB state
            // shrinks to one string entry.
            outState.clear()
            outState.putString(bundleKey, key)

            cacheKey = key
        }
    }

    fun restoreFromCache(activity: Activity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        if (bundle.containsKey(bundleKey)) {
            val composedKey = bundle.getString(bundleKey)
            val composedBundle = bundleCache.getBundle(composedKey)
            // The entry is removed whether or not it was found, so a stored state can be read only
            // once.
            bundleCache.remove(composedKey)
            if (composedBundle != null) {
                // The bundle still holds the key entry alongside the merged values.
                bundle.putAll(composedBundle)
            } else {
                // With no stored state to merge, the activity is handed to the miss handler.
                BundleCacheMissHandler.reauthBadCache(activity)
            }
        }
    }

    fun releaseCache(activity: Activity) {
        val key = cacheKey
        if (key != null) {
            bundleCache.remove(key)
            cacheKey = null
        }
    }
}
