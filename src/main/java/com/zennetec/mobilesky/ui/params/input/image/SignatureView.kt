package com.zennetec.mobilesky.ui.params.input.image

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The signature area of the signature and image parameter rows. The layouts inflate it, so it has
 * the inflater's constructor; no caller reads or draws a signature through it yet.
 */
class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
