package com.zennetec.nowchat.helpers

import android.graphics.Color

/**
 * Reads the colour strings of the instance's branding: "#RGB", "#RRGGBB", "#AARRGGBB" or a colour
 * name that Android knows.
 */
class ColorResolver {
    fun resolve(color: String): Int {
        val value = color.trim()
        if (value.length == 4 && value.startsWith("#")) {
            val expanded = value.drop(1).map { "$it$it" }.joinToString("")
            return Color.parseColor("#$expanded")
        }
        return Color.parseColor(value)
    }
}
