/*
 * Colour helpers that pick a container background from theme colours and judge whether a colour is
 * light.
 */
package com.zennetec.mobilesky.utils

import app.sgv.button.EmptyStateView
import androidx.core.graphics.ColorUtils
import theme.ThemeColors

object ThemeColorUtils {
    /** True for a colour on which dark text reads better (relative luminance above one half). */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5

    /**
     * Returns darkHorizontalColor only when both flags are true; any other case, such as dark but
     * vertical, gets defaultColor.
     */
    @JvmStatic
    fun pickBackgroundColor(themeColors: ThemeColors, isDark: Boolean, isHorizontal: Boolean): Int {
        return if (isDark && isHorizontal) {
            themeColors.darkHorizontalColor
        } else {
            themeColors.defaultColor
        }
    }

    @JvmStatic
    fun applyBackgroundColor(
        themeColors: ThemeColors,
        sgvContainer: EmptyStateView,
        isDark: Boolean,
        isHorizontal: Boolean,
    ) {
        // Applies the colour chosen by pickBackgroundColor directly to the container view.
        val color = pickBackgroundColor(themeColors, isDark, isHorizontal)

        sgvContainer.setBackgroundColor(color)
    }
}
