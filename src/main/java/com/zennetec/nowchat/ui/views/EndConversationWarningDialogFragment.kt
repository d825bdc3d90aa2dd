/*
 * Asks whether to end the conversation, using fixed string resources. On yes it runs the optional
 * callback and then ends the conversation through UIInteractionHandler; no just closes the dialog.
 */
package com.zennetec.nowchat.ui.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerDialogFragment

/**
 * Asks before the running conversation ends; yes ends it.
 */
class EndConversationWarningDialogFragment : DaggerDialogFragment() {
    lateinit var uiInteractionHandler: UIInteractionHandler
    lateinit var themingManager: ThemingManager
    lateinit var nowChat: NowChat

    private var onYesSelected: (() -> Unit)? = null

    fun setOnYesSelectedCallback(callback: () -> Unit) {
        onYesSelected = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        themingManager.themeAlertDialogTitle(builder, getString(R.string.end_conversation))
        themingManager.themeAlertDialogMessage(builder, getString(R.string.end_conversation_warning))
        // The callback runs first and endConversation runs after it. Without a callback, only the
        // conversation is ended.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            onYesSelected?.invoke()
            uiInteractionHandler.endConversation()
        }
        builder.setNegativeButton(R.string.no, null)
        val dialog = builder.create()
        dialog.addRtlSupport()
        // The buttons are themed in the show listener because they are created only when the
        // dialog shows.
        dialog.setOnShowListener { themingManager.themeAlertDialogButtons(dialog) }
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
