/*
 * Dagger fragment base delegating safeArguments to the SdkConfigProvider adapter or
 * DefaultSafeArgsAdapter; reads with no stored bundle return a new, unsaved empty Bundle.
 */
package app.safeargs

import android.os.Bundle
import app.config.SdkConfigProvider
import dagger.android.support.DaggerFragment as i_2

open class BaseFragment : i_2(), SafeArgsProvider {

    private val safeArgsAdapter: SafeArgsAdapter =
        SdkConfigProvider.getConfig()?.getSafeArgsAdapter() ?: DefaultSafeArgsAdapter()

    override var safeArguments: Bundle
        get() = safeArgsAdapter.getArguments(this) ?: Bundle()
        set(value) {
            safeArgsAdapter.setArguments(this, value)
        }
}
