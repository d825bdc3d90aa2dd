package com.zennetec.nowchat.utilities

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link drawn without an underline, in [color] when given.
 */
open class URLSpanNoUnderline(url: String?, private val color: Int? = null) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        color?.let { ds.color = it }
    }
}
