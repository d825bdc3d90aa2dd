/*
 * Keeps fragment arguments in the application's bundle cache and stores only the returned cache
 * key in the fragment's own arguments; getArguments resolves that key back to the cached bundle.
 */
package com.zennetec.mobilesky.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.SkyNowApp
import app.safeargs.SafeArgsAdapter
import timber.log.Timber

object FragmentArgsCache : SafeArgsAdapter {
    private const val BUNDLE_CACHE_KEY = "bundle_cache_key"

    // A fragment given plain arguments (a navigation graph's destination) keeps them.
    override fun getArguments(fragment: Fragment): Bundle =
        fragment.arguments?.getString(BUNDLE_CACHE_KEY)?.let { SkyNowApp.getInstance().getCachedBundle(it) }
            ?: fragment.arguments ?: Bundle()

    override fun setArguments(fragment: Fragment, args: Bundle) {
        try {
            // Fragment.setArguments throws IllegalStateException once the fragment's state is
            // saved; the error is logged and the previous arguments remain.
            fragment.arguments = args.toCacheBundle()
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        }
    }

    /**
     * The wrapper bundle holds only the key returned by saveBundle, not the original values.
     */
    private fun Bundle.toCacheBundle(): Bundle =
        Bundle().apply {
            putString(
                BUNDLE_CACHE_KEY,
                SkyNowApp
                    .getInstance()
                    .saveBundle(this@toCacheBundle),
            )
        }
}
