/*
 * Builds themed alert dialogs for three fixed messages and shows them on the main thread,
 * replacing any dialog this presenter still has on screen. Each public method fills a builder from
 * ThemedDialogBuilder and hands it to showDialog. showDialog posts its work to the main looper,
 * where it adds a dismissing OK button, closes the previous dialog, then creates and shows the new
 * one. The dialog field holds the current dialog and is cleared only by that same dialog's dismiss
 * listener.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.utilities.addRtlSupport
import core.R
import app.resources2.ThemedDialogBuilder
import app.ui.showIfActivityAlive

/**
 * Shows themed alert dialogs, keeping at most one of them on screen.
 */
class AppDialogPresenter(private val themedAlertDialog: ThemedDialogBuilder) {

    private var dialog: AlertDialog? = null

    // Main point of access for variations on AppDialogs
    private fun showDialog(
        builder: AlertDialog.Builder,
        customTitleView: Boolean,
    ) {
        val mainHandler = Handler(Looper.getMainLooper())
        // Posting lets callers use any thread, and the dialog field is only read or written inside
        // these main-thread blocks.
        mainHandler.post {
            builder.setPositiveButton(
                R.string.upperCaseOK,
            ) { dialog, _ ->
                dialog.dismiss()
            }

            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            dialog = builder.create()
            dialog?.addRtlSupport()
            dialog?.setOnDismissListener {
                // The identity check matters when an older dialog dismissed above reports its
                // dismissal after the field already holds the new dialog; without it the new
                // reference would be lost.
                if (dialog === it) dialog = null
            }

            if (!customTitleView) {
                // The window feature has to be requested before the dialog is shown.
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }

            dialog?.showIfActivityAlive()
        }
    }

    fun showAppNameDialog(
        context: Context,
        appName: String?,
    ) {
        val dialogBuilder = themedAlertDialog.newBuilder(context)
        dialogBuilder.setTitle(R.string.dangerWarningTitle)
        dialogBuilder.setMessage(
            context.getString(
                R.string.dynamicNotSupported,
                if (appName.isNullOrEmpty()) context.getString(R.string.mobileAppDefaultMobileApp) else appName,
            ),
        )
        showDialog(dialogBuilder, true)
    }

    fun showMessageDialog(context: Context) {
        val dialogBuilder = themedAlertDialog.newBuilder(context)
        dialogBuilder.setMessage(R.string.StringGoesHere)
        showDialog(dialogBuilder, false)
    }

    fun showTitledDialog(context: Context) {
        val dialogBuilder = themedAlertDialog.newBuilder(context)
        dialogBuilder.setTitle(R.string.expiredContentTitle)
        dialogBuilder.setMessage(R.string.expiredContentMSG)
        showDialog(dialogBuilder, true)
    }
}
