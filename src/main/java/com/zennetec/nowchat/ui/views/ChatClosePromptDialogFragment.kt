/*
 * Shows a two-button alert dialog whose title, message and button labels come from setters, themed
 * through ThemingManager. The setters only store values that onCreateDialog reads later, so they
 * must be called before the dialog is created. Any value left unset stays an empty string.
 */
package com.zennetec.nowchat.ui.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerDialogFragment

/**
 * The prompt that the host app's chat configuration shows when the user leaves the chat.
 */
class ChatClosePromptDialogFragment : DaggerDialogFragment() {
    lateinit var uiInteractionHandler: UIInteractionHandler
    lateinit var themingManager: ThemingManager
    lateinit var nowChat: NowChat

    private var onYesSelected: (() -> Unit)? = null
    private var header: String = ""
    private var message: String = ""
    private var positiveButton: String = ""
    private var negativeButton: String = ""

    fun setOnYesSelectedCallback(callback: () -> Unit) {
        onYesSelected = callback
    }

    fun setHeader(text: String) {
        header = text
    }

    fun setMessage(text: String) {
        message = text
    }

    fun setPositiveButton(text: String) {
        positiveButton = text
    }

    fun setNegativeButton(text: String) {
        negativeButton = text
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        themingManager.themeAlertDialogTitle(builder, header)
        themingManager.themeAlertDialogMessage(builder, message)
        // Yes runs the stored callback, if there is one. No passes a null listener, so it only
        // closes the dialog.
        builder.setPositiveButton(positiveButton) { _, _ -> onYesSelected?.invoke() }
        builder.setNegativeButton(negativeButton, null)
        val dialog = builder.create()
        dialog.addRtlSupport()
        // The buttons are themed in the show listener, because an AlertDialog's buttons exist only
        // once the dialog is shown.
        dialog.setOnShowListener { themingManager.themeAlertDialogButtons(dialog) }
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
