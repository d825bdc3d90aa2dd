/*
 * Resolves a token name to a color in two steps: it first matches the name against NowColorToken
 * keyString values, then reads the matching ThemeColors property. The enum serves as the lookup
 * table and the when below as the mapping. Nothing is cached; each call scans the tokens again and
 * reads from whichever ThemeColors instance is passed in.
 */
package app.chart2

import theme.ThemeColors

/**
 * Maps design tokens to actual color values of the given theme colors
 */
object ThemeColorResolver {
    /**
     * Returns null when cssVariable is null, empty or not an exact keyString match, because find
     * then yields null and let is skipped. For example, "--now-color_divider--primary" gives
     * themeColors.divider, while the same name in different case gives null.
     */
    fun resolveThemeColor(themeColors: ThemeColors, cssVariable: String?): Int? =
        NowColorToken.values().find { it.keyString == cssVariable }?.let {
            // There is no else branch: the when covers every token, so adding an enum constant
            // fails to compile until a mapping is added here.
            when (it) {
                NowColorToken.NOW_COLOR_TEXT_PRIMARY -> themeColors.textPrimary
                NowColorToken.NOW_COLOR_TEXT_SECONDARY -> themeColors.textSecondary
                NowColorToken.NOW_COLOR_TEXT_TERTIARY -> themeColors.textTertiary
                // Each background token maps to the matching primary, secondary or tertiary
                // property, actionable variants included.
                NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY -> themeColors.backgroundPrimary
                NowColorToken.NOW_COLOR_BACKGROUND_PRIMARY_ACTIONABLE -> themeColors.backgroundPrimaryActionable
                NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY -> themeColors.backgroundSecondary
                NowColorToken.NOW_COLOR_BACKGROUND_SECONDARY_ACTIONABLE -> themeColors.backgroundSecondaryActionable
                NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY -> themeColors.backgroundTertiary
                NowColorToken.NOW_COLOR_BACKGROUND_TERTIARY_ACTIONABLE -> themeColors.backgroundTertiaryActionable
                NowColorToken.NOW_COLOR_DIVIDER -> themeColors.divider
                NowColorToken.NOW_COLOR_BORDER -> themeColors.border
                // Alert rows follow the enum order, one severity group at a time; each level goes
                // to the ThemeColors property with the same severity and level words.
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_ZERO -> themeColors.alertCriticalZero
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_TWO -> themeColors.alertCriticalTwo
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_THREE -> themeColors.alertCriticalThree
                NowColorToken.NOW_COLOR_ALERT_CRITICAL_FOUR -> themeColors.alertCriticalFour
                NowColorToken.NOW_COLOR_ALERT_HIGH_ZERO -> themeColors.alertHighZero
                NowColorToken.NOW_COLOR_ALERT_HIGH_TWO -> themeColors.alertHighTwo
                NowColorToken.NOW_COLOR_ALERT_HIGH_THREE -> themeColors.alertHighThree
                NowColorToken.NOW_COLOR_ALERT_HIGH_FOUR -> themeColors.alertHighFour
                NowColorToken.NOW_COLOR_ALERT_WARNING_ZERO -> themeColors.alertWarningZero
                NowColorToken.NOW_COLOR_ALERT_WARNING_TWO -> themeColors.alertWarningTwo
                NowColorToken.NOW_COLOR_ALERT_WARNING_THREE -> themeColors.alertWarningThree
                NowColorToken.NOW_COLOR_ALERT_WARNING_FOUR -> themeColors.alertWarningFour
                NowColorToken.NOW_COLOR_ALERT_MODERATE_ZERO -> themeColors.alertModerateZero
                NowColorToken.NOW_COLOR_ALERT_MODERATE_TWO -> themeColors.alertModerateTwo
                NowColorToken.NOW_COLOR_ALERT_MODERATE_THREE -> themeColors.alertModerateThree
                NowColorToken.NOW_COLOR_ALERT_MODERATE_FOUR -> themeColors.alertModerateFour
                NowColorToken.NOW_COLOR_ALERT_INFO_ZERO -> themeColors.alertInfoZero
                NowColorToken.NOW_COLOR_ALERT_INFO_TWO -> themeColors.alertInfoTwo
                NowColorToken.NOW_COLOR_ALERT_INFO_THREE -> themeColors.alertInfoThree
                NowColorToken.NOW_COLOR_ALERT_INFO_FOUR -> themeColors.alertInfoFour
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_ZERO -> themeColors.alertPositiveZero
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_TWO -> themeColors.alertPositiveTwo
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_THREE -> themeColors.alertPositiveThree
                NowColorToken.NOW_COLOR_ALERT_POSITIVE_FOUR -> themeColors.alertPositiveFour
                NowColorToken.NOW_COLOR_ALERT_LOW_ZERO -> themeColors.alertLowZero
                NowColorToken.NOW_COLOR_ALERT_LOW_TWO -> themeColors.alertLowTwo
                NowColorToken.NOW_COLOR_ALERT_LOW_THREE -> themeColors.alertLowThree
                NowColorToken.NOW_COLOR_ALERT_LOW_FOUR -> themeColors.alertLowFour
                // Presence tokens map to the presence colors, not to an alert color.
                NowColorToken.NOW_COLOR_PRESENCE_AVAILABLE -> themeColors.presenceAvailable
                NowColorToken.NOW_COLOR_PRESENCE_OFFLINE -> themeColors.presenceOffline
            }
        }
}
