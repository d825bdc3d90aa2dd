/*
 * Small formatting and view helpers: ARGB ints become hex color strings, byte counts become text
 * with one decimal and an SI prefix, and an ImageView is enabled or dimmed with theme tints.
 */
package app.dialogs2

import android.graphics.PorterDuff
import android.widget.ImageView
import theme.ThemeColors
import app.ui.ColorUtils2
import java.text.CharacterIterator
import java.text.StringCharacterIterator

fun Int.toHexColor(): String {
    // Masking with 0xFFFFFF drops the alpha byte, so 0xFF00FF00 gives "#00FF00".
    return String.format("#%06X", 0xFFFFFF and this)
}

fun Long.formatByteSize(): String {
    if (this in -999..999) return "$this B"
    val ci: CharacterIterator =
        StringCharacterIterator("kMGTPE")

    var size = this

    // The iterator starts on 'k', and each integer division by 1000 moves one prefix on. The
    // 999950 bound keeps rounding from showing "1000.0": 1500 skips the loop and gives "1.5 kB",
    // while 999950 becomes 999 and gives "1.0 MB".
    while (size <= -999950 || size >= 999950) {
        size /= 1000
        ci.next()
    }

    return String.format("%.1f %cB", size / 1000.0, ci.current())
}

fun ImageView.applyEnabledState(enabled: Boolean, themeColors: ThemeColors) {
    isEnabled = enabled
    isClickable = enabled
    setColorFilter(
        if (enabled) themeColors.activeIconColor else
            ColorUtils2.withOpacity(themeColors.defaultIconColor, .25f),
        PorterDuff.Mode.SRC_IN
    )
}
