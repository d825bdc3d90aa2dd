/*
 * Bottom-sheet dialog base: the adapter is fixed when the fragment is constructed, from
 * SdkConfigProvider or DefaultSafeArgsAdapter, and a null read returns an empty Bundle that must
 * be assigned back to persist changes.
 */
package app.safeargs

import android.os.Bundle
import app.config.SdkConfigProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class SafeBottomSheetDialogFragment : BottomSheetDialogFragment(), SafeArgsProvider {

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
