@file:JvmName("BundleExtensionsKt")

package com.zennetec.mobilesky.utils

import android.os.Bundle
import com.zennetec.mobilesky.SkyNowApp

/**
 * Returns a new [Bundle] that holds the result of [SkyNowApp.saveBundle] for this bundle under the provided [bundleCacheKey].
 */
fun Bundle.bundleWithCacheKey(bundleCacheKey: String): Bundle {
    // The returned bundle holds only the string saved under the key, not the original entries.
    return Bundle().apply {
        putString(bundleCacheKey, SkyNowApp.getInstance().saveBundle(this@bundleWithCacheKey))
    }
}
