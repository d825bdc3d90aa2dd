/*
 * Edit text whose text-selection action menu is replaced by a SelectionActionCallback. The
 * callback is told whether copy and paste are allowed, based on the application context, and the
 * text direction is set to follow the locale. setCursorColor tints the cursor drawable.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import selection.SelectionActionCallback

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class EditText constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    init {
        configureSelectionMenu(context)
    }

    internal fun configureSelectionMenu(context: Context) {
        // check MAM policy for copy-paste
        val isCopyPasteAllowed = if (context.applicationContext is MamPolicyHolder) {
            val policyHolder = context.applicationContext as MamPolicyHolder
            policyHolder.isCopyPasteAllowed
        } else {
            false
        }

        // apply selection menu callback with policy info
        customSelectionActionModeCallback = SelectionActionCallback(
            this,
            context,
            isCopyPasteAllowed
        )

        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    interface MamPolicyHolder {
        val isCopyPasteAllowed: Boolean
    }

    /**
     * Tints the current cursor drawable in place and does nothing when there is none.
     */
    fun setCursorColor(color: Int) {
        val d = textCursorDrawable
        if (d != null) {
            d.setTint(color)
        }
    }
}
