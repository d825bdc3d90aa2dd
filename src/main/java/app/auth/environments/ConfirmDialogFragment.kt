/*
 * A themed dialog whose positive-button handler does nothing but dismiss it.
 */
package app.auth.environments

import android.content.DialogInterface
import app.dialogs.BaseThemedDialog

class ConfirmDialogFragment : BaseThemedDialog() {

    override fun onPositiveClicked(dialog: DialogInterface?, which: Int) {
        dismiss()
    }
}
