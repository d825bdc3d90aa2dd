/*
 * Shows a screen alert built from a ScreenAlertModel, using its name, message and button titles as
 * the dialog arguments. Button clicks are forwarded to an optional ScreenAlertListener before the
 * dialog dismisses itself.
 */
package app.dialogs

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import app.resources2.StringResourceIds
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel

class ScreenAlertDialog : BaseThemedDialog() {

    /**
     * The listener is set by setListener after create and is not kept in the arguments. While it
     * is null, both buttons simply dismiss.
     */
    private var listener: ScreenAlertListener? = null

    override fun onPositiveClicked(dialog: DialogInterface, i: Int) {
        listener?.onPrimaryClick()
        dismiss()
    }

    override fun onNegativeClicked(di: DialogInterface?, i: Int) {
        listener?.onDismissClick()
        dismiss()
    }

    /**
     * The commit allows state loss, so the alert can appear after the host saved its state; the
     * addition is then lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    fun setListener(listener: ScreenAlertListener?) {
        this.listener = listener
    }

    interface ScreenAlertListener {
        fun onPrimaryClick()
        fun onDismissClick()
    }

    companion object {
        /**
         * Creates a Screen alert Dialog.
         *
         * @return ScreenAlertDialog instance
         */
        @JvmStatic
        fun create(screenAlertModel: ScreenAlertModel): ScreenAlertDialog {
            return ScreenAlertDialog().apply {
                // A missing primaryButton or dismissButton passes a null title through the safe
                // calls.
                setDialogArguments(
                    screenAlertModel.name,
                    screenAlertModel.message,
                    screenAlertModel.primaryButton?.title,
                    screenAlertModel.dismissButton?.title,
                    StringResourceIds.dialogStyleDefault
                )
            }
        }
    }
}
