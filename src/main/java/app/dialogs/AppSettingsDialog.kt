/*
 * Shows a themed alert whose positive button opens the system details screen for this app and
 * whose negative button only closes it. The companion create fills the base dialog's arguments
 * from string resources with no title. The show override adds the fragment through a transaction
 * that tolerates state loss.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.resources2.ResourceIds
import app.resources2.StringResourceIds

/**
 * AlertDialog that takes the user to the app settings.
 */
class AppSettingsDialog : BaseThemedDialog() {

    override fun onPositiveClicked(di: DialogInterface?, i: Int) {
        openAppSettings()
        dismiss()
    }

    override fun onNegativeClicked(di: DialogInterface?, i: Int) {
        dismiss()
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * but the addition is not kept if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    private fun openAppSettings() {
        // The data URI has the form "package:<this app's package name>", which tells the settings
        // screen which app to show. Any result comes back to this fragment under
        // APP_SETTINGS_REQUEST_CODE.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
            startActivityForResult(this, APP_SETTINGS_REQUEST_CODE)
        }
    }

    companion object {
        const val APP_SETTINGS_REQUEST_CODE = 5925

        const val javaClassTag = "javaClass"

        /**
         * Creates a dialog used for redirect to app settings.
         *
         * @param context
         * @param messageStringRes Message shown in the dialog.
         * @return AppSettingsDialog instance
         */
        @JvmStatic
        fun create(context: Context, @StringRes messageStringRes: Int): AppSettingsDialog {
            return AppSettingsDialog().apply {
                setDialogArguments(
                    null,
                    context.getString(messageStringRes),
                    context.getString(ResourceIds.settings),
                    context.getString(ResourceIds.settings_dialog_negative_button),
                    StringResourceIds.dialogStyleSettings
                )
            }
        }
    }
}
