/*
 * Builds three alert dialogs on top of a themed dialog builder: a destructive delete confirmation,
 * a no-GPS notice, and a prompt that opens this app's system settings page. Each method creates
 * the dialog from the builder, then sets its texts and buttons on the created AlertDialog, and
 * adds RTL support last. Button clicks go through private helpers that either forward the dialog
 * to a caller's callback or dismiss it. None of the methods shows the dialog; callers must call
 * show themselves.
 */
package app.dialogs2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.resources2.R
import app.resources2.ThemedDialogBuilder
import app.resources2.ThemedDialogStyleOptions
import com.zennetec.nowchat.utilities.addRtlSupport

class AlertDialogFactory(private val themedAlertDialog: ThemedDialogBuilder) {

    /**
     * Styled as destructive. Both buttons pass only the dialog to the caller's lambda, and the
     * factory does not dismiss it itself.
     */
    fun createDeleteDialog(
        context: Context,
        onCancelClicked: (DialogInterface) -> Unit,
        onDeleteClicked: (DialogInterface) -> Unit
    ): AlertDialog = themedAlertDialog.newBuilder(
        context,
        ThemedDialogStyleOptions(
            isDestructive = true
        )
    ).create().apply {
        setTitle(context.getString(R.string.delete_all_form_modal_title))
        setMessage(context.getString(R.string.delete_all_form_modal_message))
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { dialog, stuff ->
            onCancelClick(onCancelClicked, dialog, stuff)
        }

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.delete)) { dialog, stuff ->
            onDeleteClick(onDeleteClicked, dialog, stuff)
        }

        addRtlSupport()
    }

    /**
     * Has a single OK button whose helper only dismisses the dialog.
     */
    fun createInfoDialog(context: Context): AlertDialog = themedAlertDialog.newBuilder(context).create().apply {
        setTitle(context.getString(R.string.no_gps_title))
        setMessage(context.getString(R.string.no_gps_content))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.okay)) { dialog, stuff ->
            dismissDialog(dialog, stuff)
        }

        addRtlSupport()
    }

    /**
     * Make a dialog with the given message that can send the user to the
     * application's settings screen.
     */
    fun createSettingsDialog(
        fragment: Fragment,
        context: Context,
        message: String
    ): AlertDialog = themedAlertDialog.newBuilder(context).create().apply {
        setMessage(message)
        // Cancel only dismisses, through the same kind of helper as the info dialog.
        setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.cancel)
        ) { dialog, which -> dismissNeutral(dialog, which) }
        // The positive button leaves the dialog for this app's details page in system settings.
        setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.settings)
        ) { dialog, which -> openAppSettings(context, fragment, dialog, which) }

        addRtlSupport()
    }

    // region private functions

    private fun onCancelClick(
        onCancelClicked: (DialogInterface) -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        onCancelClicked(dialog)
    }

    private fun onDeleteClick(
        onDeleteClicked: (DialogInterface) -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        onDeleteClicked(dialog)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissNeutral(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openAppSettings(
        context: Context,
        fragment: Fragment,
        dialog: DialogInterface,
        which: Int
    ) {
        // Dismiss the dialog
        dialog.dismiss()

        // Settings action and data are passed so that the settings screen shown corresponds to
        // this app.
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        settingsIntent.data = uri
        // Launched through the fragment, so the fragment's result callback receives the request
        // code MY_PERMISSIONS_REQUEST when the user comes back.
        fragment.startActivityForResult(settingsIntent, MY_PERMISSIONS_REQUEST)
    }

    // endregion

    companion object {
        /**
         * Used only as the request code for the settings launch.
         */
        private const val MY_PERMISSIONS_REQUEST = 5925
    }
}
