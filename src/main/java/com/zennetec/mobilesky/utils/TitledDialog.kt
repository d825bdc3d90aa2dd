/*
 * Shows a single-button dialog whose message embeds a given title and which dismisses itself on
 * the positive button. The companion factories resolve strings from the context and load them into
 * the base dialog's arguments, so a new dialog is ready to show as soon as it is created.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.DialogInterface
import core.CommonStrings
import app.dialogs.BaseThemedDialog
import app.resources2.ResourceIds
import app.resources2.StringResourceIds

class TitledDialog : BaseThemedDialog() {

    override fun onPositiveClicked(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    companion object {
        @JvmStatic
        fun createWithTitleRes(context: Context, titleRes: Int): TitledDialog {
            val title = context.getString(titleRes)
            return createWithTitle(context, title)
        }

        @JvmStatic
        fun createWithTitle(context: Context, title: String): TitledDialog {
            return TitledDialog().apply {
                // The title is the format argument of titledDialogMessage, not a separate dialog
                // title.
                setDialogArguments(
                    null,
                    context.getString(ResourceIds.titledDialogMessage, title),
                    context.getString(CommonStrings.dialogPositiveButton),
                    null,
                    StringResourceIds.titledDialogTheme
                )
            }
        }
    }
}
