/*
 * Bolds the part of a string that follows the first case-insensitive match of a marker, leaving
 * the marker and the text before it plain.
 */
package com.zennetec.mobilesky.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

class SpannableFormatter {

    companion object {
        fun boldSuffix(fullText: String, textToBoldInverse: String): SpannableString {
            val matchIndex = fullText.indexOf(textToBoldInverse, ignoreCase = true)
            // For example, "Due: Today" with marker "due: " matches at 0, so the bold span runs
            // from 5 to 10 and covers "Today".
            val spanStartIndex = matchIndex + textToBoldInverse.length
            return SpannableString(fullText).apply {
                // Only bold when the text was found
                if (matchIndex >= 0) {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        spanStartIndex,
                        fullText.length,
                        0
                    )
                }
            }
        }
    }
}
