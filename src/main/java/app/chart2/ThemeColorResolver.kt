package app.chart2

import theme.ThemeColors

/**
 * Maps design tokens to actual color values of the given theme colors
 */
object ThemeColorResolver {
    /**
     * Returns null when cssVariable is null or matches no token's keyString exactly
     * (case-sensitive). Every call scans all tokens linearly.
     */
    fun resolveThemeColor(themeColors: ThemeColors, cssVariable: String?): Int? =
        NowColorToken.values().find { it.keyString == cssVariable }?.let {
            // This when is the lambda's result and has no else branch, so a new NowColorToken
            // constant will not compile until it is mapped here.
            when (it) {
                // Each branch reads the color from the ThemeColors passed in, so the result
                // follows whichever theme the caller supplies.
                NowColorToken.NOW_COLOR_TEXT_PRIMARY -> themeColors.textPrimary()
                NowColorToken.NOW_COLOR_TEXT_SECONDARY -> themeColors.textSecondary()
                NowColorToken.NOW_COLOR_TEXT_TERTIARY -> themeColors.textTertiary()
                NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY -> themeColors.backgroundPrimary()
                NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY_ACTIONABLE -> themeColors.backgroundPrimaryActionable()
                NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY -> themeColors.backgroundSecondary()
                NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY_ACTIONABLE -> themeColors.backgroundSecondaryActionable()
                NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY -> themeColors.backgroundTertiary()
                NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY_ACTIONABLE -> themeColors.backgroundTertiaryActionable()
                NowColorToken.NOW_COLOR_DIVIDER -> themeColors.dividerPrimary()
                NowColorToken.NOW_COLOR_BORDER -> themeColors.borderPrimary()
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_ZERO -> themeColors.alertCritical0()
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_TWO -> themeColors.alertCritical2()
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_THREE -> themeColors.alertCritical3()
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_FOUR -> themeColors.alertCritical4()
                NowColorToken.NOW_COLOR_ALERT_HIGH_ZERO -> themeColors.alertHigh0()
                NowColorToken.NOW_COLOR_ALERT_HIGH_TWO -> themeColors.alertHigh2()
                NowColorToken.NOW_COLOR_ALERT_HIGH_THREE -> themeColors.alertHigh3()
                NowColorToken.NOW_COLOR_ALERT_HIGH_FOUR -> themeColors.alertHigh4()
                NowColorToken.NOW_COLOR_ALERT_WARNING_ZERO -> themeColors.alertWarning0()
                NowColorToken.NOW_COLOR_ALERT_WARNING_TWO -> themeColors.alertWarning2()
                NowColorToken.NOW_COLOR_ALERT_WARNING_THREE -> themeColors.alertWarning3()
                NowColorToken.NOW_COLOR_ALERT_WARNING_FOUR -> themeColors.alertWarning4()
                NowColorToken.NOW_COLOR_ALERT_MODERATE_ZERO -> themeColors.alertModerate0()
                NowColorToken.NOW_COLOR_ALERT_MODERATE_TWO -> themeColors.alertModerate2()
                NowColorToken.NOW_COLOR_ALERT_MODERATE_THREE -> themeColors.alertModerate3()
                NowColorToken.NOW_COLOR_ALERT_MODERATE_FOUR -> themeColors.alertWarning4()
                NowColorToken.NOW_COLOR_ALERT_INFO_ZERO -> themeColors.alertInfo0()
                NowColorToken.NOW_COLOR_ALERT_INFO_TWO -> themeColors.alertInfo2()
                NowColorToken.NOW_COLOR_ALERT_INFO_THREE -> themeColors.alertInfo3()
                NowColorToken.NOW_COLOR_ALERT_INFO_FOUR -> themeColors.alertInfo4()
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_ZERO -> themeColors.alertPositive0()
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_TWO -> themeColors.alertPositive2()
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_THREE -> themeColors.alertPositive3()
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_FOUR -> themeColors.alertPositive4()
                NowColorToken.NOW_COLOR_ALERT_LOW_ZERO -> themeColors.alertLow0()
                NowColorToken.NOW_COLOR_ALERT_LOW_TWO -> themeColors.alertLow2()
                NowColorToken.NOW_COLOR_ALERT_LOW_THREE -> themeColors.alertLow3()
                NowColorToken.NOW_COLOR_ALERT_LOW_FOUR -> themeColors.alertLow4()
                NowColorToken.NOW_COLOR_PRESENCE_AVAILABLE -> themeColors.presenceAvailable()
                NowColorToken.NOW_COLOR_PRESENCE_OFFLINE -> themeColors.presenceOffline()
            }
        }
}
