/*
 * Material text input field whose three constructors each set the text direction to follow the
 * locale, so the setting holds however the view is created.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class TextInputEditText : com.google.android.material.textfield.TextInputEditText {
    constructor(context: Context) : super(context) { textDirection = View.TEXT_DIRECTION_LOCALE }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { textDirection = View.TEXT_DIRECTION_LOCALE }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { textDirection = View.TEXT_DIRECTION_LOCALE }
}
