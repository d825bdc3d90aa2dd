package com.zennetec.nowchat.network

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * [text] in the chat's primary text colour, for the items of the options menu.
 */
fun themeAsTextPrimary(text: String?, themingManager: ThemingManager): CharSequence {
    val spannable = SpannableString(text.orEmpty())
    themingManager.textPrimary?.let {
        spannable.setSpan(ForegroundColorSpan(it), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return spannable
}
