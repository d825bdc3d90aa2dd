/*
 * Turns a ThemesVariableMap of optional color strings into a complete ThemeColors, one field at a
 * time. The mapper holds one fixed ThemeColors from construction and uses it as the fallback for
 * every field, so each Int color in the result is filled even when the map supplies nothing. map
 * drives the conversion and sends every string through the private parseColorOrDefault helper,
 * which hands non-null strings to ViewUtils.parseColor. A few fields fall back first to a related
 * map entry and only then to a default.
 */
package app.di.factories

import app.accessibility4.ViewUtils
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import theme.ThemeColors

// 2. Default Implementation
class DefaultThemeColorMapper(
    private val defaultColors: ThemeColors
) : ThemeColorMapper {

    /**
     * Builds one ThemeColors argument per color by reading the matching map entry and falling back
     * to the same-named field of defaultColors. The mapper changes no state, so one instance can
     * serve every incoming map. Most pairs line up by name, but screenHeaderTextColor reads the
     * map entry screenHeaderText, so renaming either side must keep that pairing. The seven alert
     * groups each have four shades named Four, Three, Two and Zero, and the disabled group has
     * two; each shade is mapped on its own with no fallback to a sibling shade.
     */
    override fun map(variableMap: ThemesVariableMap): ThemeColors {
        // Six fields use a two-step fallback: navigationBarSelected and the five swipe-action
        // colors try their own entry, then a base entry (primary for navigationBarSelected and
        // primarySwipeAction; secondary, tertiary, positive or destructive for the others), and
        // only then a dedicated *Default field of defaultColors. For example, if
        // navigationBarSelected is null and primary holds a color string, the inner call parses
        // primary and that color is used; if both are null, the result is
        // defaultColors.navigationBarSelectedDefault. The inner call is an argument, so the base
        // entry is parsed even when the specific entry is present.
        return ThemeColors(
            brand = variableMap.brand.parseColorOrDefault(defaultColors.brand),
            primary = variableMap.primary.parseColorOrDefault(defaultColors.primary),
            secondary = variableMap.secondary.parseColorOrDefault(defaultColors.secondary),
            destructive = variableMap.destructive.parseColorOrDefault(defaultColors.destructive),
            positive = variableMap.positive.parseColorOrDefault(defaultColors.positive),
            tertiary = variableMap.tertiary.parseColorOrDefault(defaultColors.tertiary),
            backgroundPrimary = variableMap.backgroundPrimary.parseColorOrDefault(defaultColors.backgroundPrimary),
            backgroundSecondary = variableMap.backgroundSecondary.parseColorOrDefault(defaultColors.backgroundSecondary),
            backgroundTertiary = variableMap.backgroundTertiary.parseColorOrDefault(defaultColors.backgroundTertiary),
            backgroundPrimaryActionable = variableMap.backgroundPrimaryActionable.parseColorOrDefault(defaultColors.backgroundPrimaryActionable),
            backgroundSecondaryActionable = variableMap.backgroundSecondaryActionable.parseColorOrDefault(defaultColors.backgroundSecondaryActionable),
            backgroundTertiaryActionable = variableMap.backgroundTertiaryActionable.parseColorOrDefault(defaultColors.backgroundTertiaryActionable),
            brandBackground = variableMap.brandBackground.parseColorOrDefault(defaultColors.brandBackground),
            textPrimary = variableMap.textPrimary.parseColorOrDefault(defaultColors.textPrimary),
            textSecondary = variableMap.textSecondary.parseColorOrDefault(defaultColors.textSecondary),
            textTertiary = variableMap.textTertiary.parseColorOrDefault(defaultColors.textTertiary),
            separatorPrimary = variableMap.separatorPrimary.parseColorOrDefault(defaultColors.separatorPrimary),
            separatorSecondary = variableMap.separatorSecondary.parseColorOrDefault(defaultColors.separatorSecondary),
            separatorTertiary = variableMap.separatorTertiary.parseColorOrDefault(defaultColors.separatorTertiary),
            divider = variableMap.divider.parseColorOrDefault(defaultColors.divider),
            border = variableMap.border.parseColorOrDefault(defaultColors.border),
            shadow = variableMap.shadow.parseColorOrDefault(defaultColors.shadow),
            navigation = variableMap.navigation.parseColorOrDefault(defaultColors.navigation),
            mandatory = variableMap.mandatory.parseColorOrDefault(defaultColors.mandatory),
            linkPrimary = variableMap.linkPrimary.parseColorOrDefault(defaultColors.linkPrimary),
            linkSecondary = variableMap.linkSecondary.parseColorOrDefault(defaultColors.linkSecondary),
            screenHeaderTextColor = variableMap.screenHeaderText.parseColorOrDefault(defaultColors.screenHeaderTextColor),
            workNoteBackground = variableMap.workNoteBackground.parseColorOrDefault(defaultColors.workNoteBackground),
            navigationBarSelected = variableMap.navigationBarSelected.parseColorOrDefault(variableMap.primary.parseColorOrDefault(defaultColors.navigationBarSelectedDefault)),
            quickActionBackground = variableMap.quickActionBackground.parseColorOrDefault(defaultColors.quickActionBackground),
            textActionable = variableMap.textActionable.parseColorOrDefault(defaultColors.textActionable),
            screenHeaderBackground = variableMap.screenHeaderBackground.parseColorOrDefault(defaultColors.screenHeaderBackground),
            notification = variableMap.notification.parseColorOrDefault(defaultColors.notification),
            workNoteDot = variableMap.workNoteDot.parseColorOrDefault(defaultColors.workNoteDot),
            imageOverlay = variableMap.imageOverlay.parseColorOrDefault(defaultColors.imageOverlay),

            // 1. Critical (4 shades)
            alertCriticalFour = variableMap.alertCriticalFour.parseColorOrDefault(defaultColors.alertCriticalFour),
            alertCriticalThree = variableMap.alertCriticalThree.parseColorOrDefault(defaultColors.alertCriticalThree),
            alertCriticalTwo = variableMap.alertCriticalTwo.parseColorOrDefault(defaultColors.alertCriticalTwo),
            alertCriticalZero = variableMap.alertCriticalZero.parseColorOrDefault(defaultColors.alertCriticalZero),

            // 2. High (4 shades)
            alertHighFour = variableMap.alertHighFour.parseColorOrDefault(defaultColors.alertHighFour),
            alertHighThree = variableMap.alertHighThree.parseColorOrDefault(defaultColors.alertHighThree),
            alertHighTwo = variableMap.alertHighTwo.parseColorOrDefault(defaultColors.alertHighTwo),
            alertHighZero = variableMap.alertHighZero.parseColorOrDefault(defaultColors.alertHighZero),

            // 3. Warning (4 shades)
            alertWarningFour = variableMap.alertWarningFour.parseColorOrDefault(defaultColors.alertWarningFour),
            alertWarningThree = variableMap.alertWarningThree.parseColorOrDefault(defaultColors.alertWarningThree),
            alertWarningTwo = variableMap.alertWarningTwo.parseColorOrDefault(defaultColors.alertWarningTwo),
            alertWarningZero = variableMap.alertWarningZero.parseColorOrDefault(defaultColors.alertWarningZero),

            // 4. Moderate (4 shades)
            alertModerateFour = variableMap.alertModerateFour.parseColorOrDefault(defaultColors.alertModerateFour),
            alertModerateThree = variableMap.alertModerateThree.parseColorOrDefault(defaultColors.alertModerateThree),
            alertModerateTwo = variableMap.alertModerateTwo.parseColorOrDefault(defaultColors.alertModerateTwo),
            alertModerateZero = variableMap.alertModerateZero.parseColorOrDefault(defaultColors.alertModerateZero),

            // 5. Info (4 shades)
            alertInfoFour = variableMap.alertInfoFour.parseColorOrDefault(defaultColors.alertInfoFour),
            alertInfoThree = variableMap.alertInfoThree.parseColorOrDefault(defaultColors.alertInfoThree),
            alertInfoTwo = variableMap.alertInfoTwo.parseColorOrDefault(defaultColors.alertInfoTwo),
            alertInfoZero = variableMap.alertInfoZero.parseColorOrDefault(defaultColors.alertInfoZero),

            // 6. Positive (4 shades)
            alertPositiveFour = variableMap.alertPositiveFour.parseColorOrDefault(defaultColors.alertPositiveFour),
            alertPositiveThree = variableMap.alertPositiveThree.parseColorOrDefault(defaultColors.alertPositiveThree),
            alertPositiveTwo = variableMap.alertPositiveTwo.parseColorOrDefault(defaultColors.alertPositiveTwo),
            alertPositiveZero = variableMap.alertPositiveZero.parseColorOrDefault(defaultColors.alertPositiveZero),

            // 7. Low (4 shades)
            alertLowFour = variableMap.alertLowFour.parseColorOrDefault(defaultColors.alertLowFour),
            alertLowThree = variableMap.alertLowThree.parseColorOrDefault(defaultColors.alertLowThree),
            alertLowTwo = variableMap.alertLowTwo.parseColorOrDefault(defaultColors.alertLowTwo),
            alertLowZero = variableMap.alertLowZero.parseColorOrDefault(defaultColors.alertLowZero),

            // 8. Disabled (2 shades)
            alertDisabledBackground = variableMap.alertDisabledBackground.parseColorOrDefault(defaultColors.alertDisabledBackground),
            alertDisabledText = variableMap.alertDisabledText.parseColorOrDefault(defaultColors.alertDisabledText),
            presenceAvailable = variableMap.presenceAvailable.parseColorOrDefault(defaultColors.presenceAvailable),
            presenceOffline = variableMap.presenceOffline.parseColorOrDefault(defaultColors.presenceOffline),
            primarySwipeAction = variableMap.primarySwipeAction.parseColorOrDefault(variableMap.primary.parseColorOrDefault(defaultColors.primarySwipeActionDefault)),
            secondarySwipeAction = variableMap.secondarySwipeAction.parseColorOrDefault(variableMap.secondary.parseColorOrDefault(defaultColors.secondarySwipeActionDefault)),
            tertiarySwipeAction = variableMap.tertiarySwipeAction.parseColorOrDefault(variableMap.tertiary.parseColorOrDefault(defaultColors.tertiarySwipeActionDefault)),
            positiveSwipeAction = variableMap.positiveSwipeAction.parseColorOrDefault(variableMap.positive.parseColorOrDefault(defaultColors.positiveSwipeActionDefault)),
            destructiveSwipeAction = variableMap.destructiveSwipeAction.parseColorOrDefault(variableMap.destructive.parseColorOrDefault(defaultColors.destructiveSwipeActionDefault)),
            highlightPurple = variableMap.highlightPurple.parseColorOrDefault(defaultColors.highlightPurple),
            highlightYellow = variableMap.highlightYellow.parseColorOrDefault(defaultColors.highlightYellow),
            highlightGreen = variableMap.highlightGreen.parseColorOrDefault(defaultColors.highlightGreen),
            highlightBrown = variableMap.highlightBrown.parseColorOrDefault(defaultColors.highlightBrown),
            highlightBlue = variableMap.highlightBlue.parseColorOrDefault(defaultColors.highlightBlue),
            highlightPink = variableMap.highlightPink.parseColorOrDefault(defaultColors.highlightPink),
            highlightGray = variableMap.highlightGray.parseColorOrDefault(defaultColors.highlightGray)
        )
    }

    /**
     * Private extension on a nullable string that yields an Int color, so only this mapper can use
     * it. The same defaultColor serves twice: it is returned directly for a null receiver, and it
     * is also passed to ViewUtils.parseColor as that call's own fallback argument.
     */
    private fun String?.parseColorOrDefault(defaultColor: Int): Int {
        // this?.let skips the parser for a missing entry, so variableMap.brand == null gives
        // defaultColors.brand unchanged. The elvis operator supplies defaultColor whenever the let
        // expression ends up null.
        return this?.let { ViewUtils.parseColor(it, defaultColor) } ?: defaultColor
    }
}
