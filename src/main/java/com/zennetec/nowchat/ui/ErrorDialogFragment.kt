/*
 * Builds the chat error alert: a themed title and message, a positive button that asks
 * uiInteractionHandler to refresh the conversation, and a cancel button that dismisses it. Both
 * lateinit fields must be set before onCreateDialog runs, or reading them throws.
 */
package com.zennetec.nowchat.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerDialogFragment as d

class ErrorDialogFragment : d() {
    lateinit var themingManager: ThemingManager
    lateinit var uiInteractionHandler: UIInteractionHandler

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val dialog: AlertDialog

        val alert = AlertDialog.Builder(requireContext())
        themingManager.themeAlertDialogTitle(alert, getString(R.string.error_dialog_title))
        themingManager.themeAlertDialogMessage(alert, getString(R.string.error_dialog_message))
        alert.setPositiveButton(R.string.error_dialog_refresh_button) { _, _ ->
            uiInteractionHandler.refreshConversation()
        }
        alert.setNegativeButton(android.R.string.cancel) { _,_ ->
            dismiss()
        }
        dialog = alert.create()

        dialog.addRtlSupport()
        // An AlertDialog's buttons exist only once it is shown, so button theming waits for the
        // show listener instead of running right after create().
        dialog.setOnShowListener {
            themingManager.themeAlertDialogButtons(dialog)
        }

        themingManager.themeAlertDialogBackground(dialog)

        return dialog
    }

}
