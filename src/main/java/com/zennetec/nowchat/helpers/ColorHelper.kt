package com.zennetec.nowchat.helpers

import android.graphics.Color
import com.zennetec.nowchat.NowChatLog

/**
 * Turns branding colour strings into colour ints; a value that is not a colour gives black.
 */
class ColorHelper(private val colorResolver: ColorResolver) {
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.BLACK
        return try {
            colorResolver.resolve(color)
        } catch (e: IllegalArgumentException) {
            NowChatLog.w("ColorHelper: unknown colour $color")
            Color.BLACK
        }
    }
}
