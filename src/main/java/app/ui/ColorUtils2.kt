package app.ui

import timber.log.Timber
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** This colour as "#RRGGBB" ([ColorUtils2.toRgbHex]). */
fun Int.toRgbHex(): String = ColorUtils2.toRgbHex(this)

/** This colour string as "#RRGGBB" ([ColorUtils2.normalizeHexColor]). */
fun String?.normalizeHexColor(): String? = ColorUtils2.normalizeHexColor(this)

/**
 * A collection of methods for converting and manipulating colors.
 */
object ColorUtils2 {

    /**
     * Returns the color (an ARGB-style integer) which has been assigned the given percent opacity.
     * The color's own alpha is replaced; the new alpha will be percentOpacity * 255.
     * e.g, 0.8 would apply 80% opacity to the given color; 0.0 would be fully transparent.
     *
     * @param color One of the colors from the [Color] namespace.
     * @param percentOpacity Percent opacity as a float, 0.0 - 1.0.
     *        Values such as 50% or 70% should be expressed as 0.5 and 0.7, etc.
     * @return `color`, but with the given alpha. If this value is 0, the color will be totally transparent.
     */
    @JvmStatic
    fun withOpacity(@ColorInt color: Int, percentOpacity: Float): Int {
        // Not clamped, so percentOpacity must stay within 0.0 - 1.0. E.g. 0.5f gives 127.5, which
        // rounds to 128 (0x80).
        val alpha = (percentOpacity * 255f).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Converts an ARGB-style int to a hex string.
     * e.g., `Color.WHITE` and `Color.RED` are signed ints. Their negative value is an artifact of
     * Java binary representation.
     * This method performs the extra step of formatting the numbers as unsigned so that the hex
     * representations have their alpha channel values displayed as expected.
     * @param color an int in the format of 0xAARRGGBB.
     * @return Returns something like #AARRGGBB. If the alpha is 00, the string will still return as
     * #AARRGGBB e.g, "#00ABCDEF".
     */
    @JvmStatic
    fun toArgbHex(@ColorInt color: Int): String {
        // Masking to the low 32 bits keeps a negative int from being printed as a
        // sign-extended 64-bit value.
        return String.format("#%08X", 0xFFFFFFFFL and color.toLong())
    }

    /**
     * Converts an ARGB-style int to an RGB hex string, dropping the alpha channel.
     * @param color an int in the format of 0xAARRGGBB; only the R, G and B channels are used.
     * @return Returns something like #RRGGBB. "0x0000000" gives "#000000. 0xFFFFFFFF gives "#FFFFFF".
     */
    @JvmStatic
    fun toRgbHex(@ColorInt color: Int): String {
        // The mask drops the alpha byte and keeps the value non-negative, so %06X prints exactly
        // six digits. E.g. 0x80ABCDEF gives "#ABCDEF".
        return String.format("#%06X", (color and 0xFFFFFF))
    }

    /**
     * Converts a 9-character hex color string (#AARRGGBB) to a 7-character hex color string
     * (#RRGGBB) by dropping its alpha channel; a 7-character hex color string is returned as is.
     *
     * @param colorCode the color code to be normalized.
     * @return A normalized color code or null if the given colorCode parameter does not conform to
     * these formats.
     */
    @JvmStatic
    fun normalizeHexColor(colorCode: String?): String? {
        // Only the length and the leading '#' are checked, not the digits, so "#GGGGGG" is
        // returned unchanged.
        return when {
            colorCode != null && colorCode.length == 7 && colorCode.startsWith("#") -> {
                // colorCode looks ok as is
                colorCode
            }
            // substring(3) skips the '#' and the two alpha digits.
            colorCode != null && colorCode.length == 9 && colorCode.startsWith("#") -> {
                // Drop the alpha channel.
                // "#FF456789" ==> "#456789"
                "#" + colorCode.substring(3)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Gets a new drawable with the given tint applied, or else null.
     * @param context context to use to retrieve the given drawable.
     * @param drawableResource the drawable to be tinted.
     * @param tintColor A valid color int.
     * @return A tinted drawable, or else null.
     */
    @JvmStatic
    fun getTintedDrawable(
        context: Context?,
        @DrawableRes drawableResource: Int,
        @ColorInt tintColor: Int,
    ): Drawable? {
        // Retrieve the drawable from the given resource and tint it
        return context?.let {
            // A null context or an unresolved drawable gives null.
            ContextCompat.getDrawable(it, drawableResource)?.also {
                it.setTint(tintColor)
            }
        }
    }

    /**
     * A convenience function for applying a tint to an existing drawable.
     * @param existingDrawable the drawable whose tint will be replaced by the given tint.
     * @param tintColor A color int value, e.g. 0xAARRGGBB.
     * @return the same drawable, now tinted.
     */
    @JvmStatic
    fun tintDrawable(existingDrawable: Drawable, @ColorInt tintColor: Int): Drawable {
        // The given drawable is tinted in place and returned; no copy is made.
        return existingDrawable.also {
            existingDrawable.setTint(tintColor)
        }
    }

    /**
     * Parses and converts a background colour String to an ARGB int.  In the event of a parsing
     * error, a default value is returned.
     *
     * @param color a colour string as accepted by [Color.parseColor], e.g. "#RRGGBB".
     * @param defaultColor The color as an ARGB int (0xAARRGGBB).
     * @return The default color will be returned if the background [String] is either null,
     * the empty [String], or parsing fails, logging said failed parsing.
     */
    @JvmStatic
    fun parseColorOrDefault(color: String?, @ColorInt defaultColor: Int): Int {
        // Null and "" return the default without logging.
        return if (color.isNullOrEmpty()) {
            defaultColor
        } else {
            try {
                Color.parseColor(color)
            } catch (e: RuntimeException) {
                // Color.parseColor throws IllegalArgumentException for unknown formats; catching
                // RuntimeException covers it.
                Timber.e(e, "Illegal background color: %s", color)
                defaultColor
            }
        }
    }
}

/** This ARGB colour as "#AARRGGBB" ([ColorUtils2.toArgbHex]). */
fun Int.toArgbHex(): String = ColorUtils2.toArgbHex(this)
