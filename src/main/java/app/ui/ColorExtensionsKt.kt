package app.ui

import androidx.annotation.ColorInt

/**
 * Returns a version of this `@ColorInt` with the given opacity percent.
 * The color's own alpha is replaced; the new alpha will be percentOpacity * 255.
 * e.g, 0.8 would apply 80% opacity to the given color; 0.0 would be fully transparent.
 *
 * @param percentOpacity Percent opacity as a float, 0.0 - 1.0.
 * Values such as 50% or 70% should be expressed as 0.5 and 0.7, etc.
 *
 * @return `this` color int, with the given alpha.
 */
@ColorInt
fun @receiver:ColorInt Int.withOpacity(percentOpacity: Float): Int {
    // Same rounding as ColorUtils2.withOpacity: Color.RED.withOpacity(0.5f) gives 0x80FF0000.
    return ColorUtils2.withOpacity(this, percentOpacity)
}
