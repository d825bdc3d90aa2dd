/*
 * Provides a data-binding adapter that tints a MaterialButton icon from the theme's primary color,
 * using a helper that maps an alpha percentage onto 0–255.
 */
package app.theme.binding

import android.content.res.ColorStateList

import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton

import theme.ThemeColors

object ThemeBindings {

    /**
     * Returns the color with the given transparency percent
     * @param color Base color
     * @param alphaPercentage Alpha in percent (0–100)
     */
    @JvmStatic
    fun withAlphaPercent(color: Int, alphaPercentage: Int): Int {
        // For example, 25 percent gives 255 * 0.25 = 63.75, truncated to alpha 63; the color's own
        // alpha is replaced, not scaled.
        return ColorUtils.setAlphaComponent(color, (255 * (alphaPercentage / 100.0) ).toInt())
    }

    @JvmStatic
    @BindingAdapter("themeMappedinArrowIcon")
    fun applyIconTint(materialButton: MaterialButton, themeColors: ThemeColors) {
        val disabledColor = withAlphaPercent(themeColors.primaryColor, 25)
        val enabledColor = themeColors.primaryColor
        val defaultColor = disabledColor

        // ColorStateList uses the first state set that matches, so the empty set must stay last as
        // the fallback; disabled buttons get the faded color.
        val colorStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf() // default
        )

        val colors = intArrayOf(
            disabledColor,
            enabledColor,
            defaultColor
        )

        // Apply ColorStateList to iconTint
        materialButton.iconTint = ColorStateList(colorStates, colors)
    }
}
