package com.zennetec.mobilesky.utils

import app.sgv.button.EmptyStateView
import theme.ThemeColors

object ThemeColorUtils {
    @JvmStatic
    fun pickBackgroundColor(themeColors: ThemeColors, isDark: Boolean, isHorizontal: Boolean): Int {
        return if (isDark && isHorizontal) {
            themeColors.getDarkHorizontalColor()
        } else {
            themeColors.getDefaultColor()
        }
    }

    @JvmStatic
    fun applyBackgroundColor(
        themeColors: ThemeColors,
        sgvContainer: EmptyStateView,
        isDark: Boolean,
        isHorizontal: Boolean,
    ) {
        val color = pickBackgroundColor(themeColors, isDark, isHorizontal)

        sgvContainer.setBackgroundColor(color)
    }
}
