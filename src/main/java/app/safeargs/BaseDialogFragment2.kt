/*
 * AppCompat dialog fragment base without Dagger; safeArguments use the configured adapter or
 * DefaultSafeArgsAdapter, and an absent bundle yields a new empty Bundle whose edits are lost
 * unless assigned back.
 */
package app.safeargs

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.config.SdkConfigProvider

open class BaseDialogFragment2 : AppCompatDialogFragment(), SafeArgsProvider {

    private val argsAdapter: SafeArgsAdapter =
        SdkConfigProvider.getConfig()?.getSafeArgsAdapter() ?: DefaultSafeArgsAdapter()

    override var safeArguments: Bundle
        set(value) {
            argsAdapter.setArguments(this, value)
        }
        get() {
            return argsAdapter.getArguments(this) ?: Bundle()
        }
}
