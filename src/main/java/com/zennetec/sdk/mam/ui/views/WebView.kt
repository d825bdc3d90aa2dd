/*
 * Platform WebView subclass that passes its three constructors to the superclass and adds no
 * behavior of its own.
 */
package com.zennetec.sdk.mam.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

@SuppressLint("MAMProgrammaticViewDerivationIssue")
open class WebView : android.webkit.WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
