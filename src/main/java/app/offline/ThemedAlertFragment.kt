package app.offline

import android.app.Dialog
import android.os.Bundle
import app.dialogs.BaseThemedDialog
import app.resources2.R
import app.resources2.ThemedDialogBuilder

/**
 * Its only button is OK, which dismisses it. themedAlertDialog must be assigned before the dialog
 * is created; create() does not set it, and one the system recreates without it is dismissed.
 */
class ThemedAlertFragment: BaseThemedDialog() {

    lateinit var themedAlertDialog: ThemedDialogBuilder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Recreated by the system, the fragment has no builder, so it closes instead of showing.
        if (!::themedAlertDialog.isInitialized) {
            dismissAllowingStateLoss()
            return dialog
        }
        val builder = themedAlertDialog.newBuilder(requireContext())
            .setTitle(R.string.app_offline_no_cache_offline_data_title)
            .setMessage(R.string.app_offline_no_cache_offline_data_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .setCancelable(false)

        return builder.create()
    }

    companion object Factory {

        fun create(): ThemedAlertFragment {
            return ThemedAlertFragment()
        }
    }

}
