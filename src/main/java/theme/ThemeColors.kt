/*
 * Holds a theme's colour tokens as constructor values and gives the many role names that screens
 * ask for as getters. Most getters return one token on each read, but indicatorColors wraps
 * primary in a new array, and toolbarHighlightColor and lightGradientColor change only a token's
 * alpha. The getters have no backing fields and are final, so a subclass or caller recolours them
 * only through the constructor. Constructor defaults refer to the private constants, not to other
 * parameters: ThemeColors(primary = x) changes primary and every getter that reads it, but
 * linkPrimary, textActionable, navigationBarSelected and primarySwipeAction stay at the PRIMARY
 * constant.
 */
package theme

import androidx.core.graphics.ColorUtils

/**
 * The colors of the active theme, as ARGB ints.
 *
 * The constructor takes the theme's tokens, named as the instance's theme variables are; each
 * default is the app's own palette, used where the instance sets nothing. The other properties
 * are the roles that the screens ask for, each read from one token, so a theme that sets the
 * tokens recolors every role.
 */
open class ThemeColors(
    val brand: Int = BRAND,
    val primary: Int = PRIMARY,
    val secondary: Int = SECONDARY,
    val destructive: Int = DESTRUCTIVE,
    val positive: Int = POSITIVE,
    val tertiary: Int = TERTIARY,
    val backgroundPrimary: Int = 0xFFFFFFFF.toInt(),
    val backgroundSecondary: Int = 0xFFF4F5F7.toInt(),
    val backgroundTertiary: Int = 0xFFE9EBEE.toInt(),
    val backgroundPrimaryActionable: Int = 0xFFF0F4FA.toInt(),
    val backgroundSecondaryActionable: Int = 0xFFE4EAF3.toInt(),
    val backgroundTertiaryActionable: Int = 0xFFD8E0EC.toInt(),
    val brandBackground: Int = 0xFFE3EDF7.toInt(),
    val textPrimary: Int = 0xFF1D2125.toInt(),
    val textSecondary: Int = 0xFF5A6270.toInt(),
    val textTertiary: Int = 0xFF8A919C.toInt(),
    val separatorPrimary: Int = 0xFFD5D9DF.toInt(),
    val separatorSecondary: Int = 0xFFE3E6EA.toInt(),
    val separatorTertiary: Int = 0xFFEEF0F2.toInt(),
    val divider: Int = 0xFFE0E3E7.toInt(),
    val border: Int = 0xFFC4C9D0.toInt(),
    val shadow: Int = 0x33000000,
    val navigation: Int = 0xFFFFFFFF.toInt(),
    val mandatory: Int = DESTRUCTIVE,
    val linkPrimary: Int = PRIMARY,
    val linkSecondary: Int = 0xFF5A6270.toInt(),
    val screenHeaderTextColor: Int = 0xFFFFFFFF.toInt(),
    val workNoteBackground: Int = 0xFFFFF6DD.toInt(),
    val navigationBarSelected: Int = PRIMARY,
    val quickActionBackground: Int = 0xFFE3EDF7.toInt(),
    val textActionable: Int = PRIMARY,
    val screenHeaderBackground: Int = BRAND,
    val notification: Int = 0xFFD93025.toInt(),
    val workNoteDot: Int = 0xFFF2A900.toInt(),
    val imageOverlay: Int = 0x66000000,
    val alertCriticalFour: Int = 0xFF8C1D18.toInt(),
    val alertCriticalThree: Int = 0xFFD93025.toInt(),
    val alertCriticalTwo: Int = 0xFFF5B7B1.toInt(),
    val alertCriticalZero: Int = 0xFFFDECEA.toInt(),
    val alertHighFour: Int = 0xFF8F3A05.toInt(),
    val alertHighThree: Int = 0xFFE8630A.toInt(),
    val alertHighTwo: Int = 0xFFFFC8A3.toInt(),
    val alertHighZero: Int = 0xFFFFF0E5.toInt(),
    val alertWarningFour: Int = 0xFF7A5500.toInt(),
    val alertWarningThree: Int = 0xFFF2A900.toInt(),
    val alertWarningTwo: Int = 0xFFFFE08A.toInt(),
    val alertWarningZero: Int = 0xFFFFF8E1.toInt(),
    val alertModerateFour: Int = 0xFF6B5C00.toInt(),
    val alertModerateThree: Int = 0xFFD4B600.toInt(),
    val alertModerateTwo: Int = 0xFFFFF59D.toInt(),
    val alertModerateZero: Int = 0xFFFFFDE7.toInt(),
    val alertInfoFour: Int = 0xFF0D3D6B.toInt(),
    val alertInfoThree: Int = 0xFF1A73C8.toInt(),
    val alertInfoTwo: Int = 0xFFB3D1F2.toInt(),
    val alertInfoZero: Int = 0xFFE8F1FB.toInt(),
    val alertPositiveFour: Int = 0xFF1B4D1E.toInt(),
    val alertPositiveThree: Int = 0xFF2E7D32.toInt(),
    val alertPositiveTwo: Int = 0xFFB5DDB8.toInt(),
    val alertPositiveZero: Int = 0xFFE8F5E9.toInt(),
    val alertLowFour: Int = 0xFF3A4048.toInt(),
    val alertLowThree: Int = 0xFF6B7480.toInt(),
    val alertLowTwo: Int = 0xFFD0D5DB.toInt(),
    val alertLowZero: Int = 0xFFF1F3F5.toInt(),
    val alertDisabledBackground: Int = 0xFFE9EBEE.toInt(),
    val alertDisabledText: Int = 0xFF8A919C.toInt(),
    val presenceAvailable: Int = POSITIVE,
    val presenceOffline: Int = 0xFF8A919C.toInt(),
    val primarySwipeAction: Int = PRIMARY,
    val secondarySwipeAction: Int = SECONDARY,
    val tertiarySwipeAction: Int = TERTIARY,
    val positiveSwipeAction: Int = POSITIVE,
    val destructiveSwipeAction: Int = DESTRUCTIVE,
    val highlightPurple: Int = 0xFFEADCF8.toInt(),
    val highlightYellow: Int = 0xFFFFF4B8.toInt(),
    val highlightGreen: Int = 0xFFD6F0D8.toInt(),
    val highlightBrown: Int = 0xFFEADBCF.toInt(),
    val highlightBlue: Int = 0xFFD4E6FA.toInt(),
    val highlightPink: Int = 0xFFFADBE8.toInt(),
    val highlightGray: Int = 0xFFE4E7EB.toInt(),
) {
    // Fallbacks of the tokens that default to another token of the theme (see the mapper of the
    // instance's theme variables): the app's palette, whatever the theme sets.
    val navigationBarSelectedDefault: Int get() = PRIMARY
    // For ThemeColors(primarySwipeAction = x), primarySwipeAction is x while
    // primarySwipeActionDefault is still the PRIMARY constant, because these getters never read
    // the constructor values.
    val primarySwipeActionDefault: Int get() = PRIMARY
    val secondarySwipeActionDefault: Int get() = SECONDARY
    val tertiarySwipeActionDefault: Int get() = TERTIARY
    val positiveSwipeActionDefault: Int get() = POSITIVE
    val destructiveSwipeActionDefault: Int get() = DESTRUCTIVE

    // Brand and accent
    val accent: Int get() = brand
    // Like accent, these read brand, so a theme cannot set them apart and can only change brand
    // for all of them.
    val accentColor: Int get() = brand
    val brandColor: Int get() = brand
    val chartAccentColor: Int get() = brand
    // onAccentColor, onPrimaryColor, fabTextColor, actionTextColor and the toolbar accent and
    // action colours all read screenHeaderTextColor rather than a text token, so they follow the
    // header's text colour.
    val onAccentColor: Int get() = screenHeaderTextColor
    val primaryColor: Int get() = primary
    // Returns the same value as the primaryColor property. On the JVM the property becomes
    // getPrimaryColor(), so the function and the property do not clash and callers can use either.
    fun primaryColor(): Int = primary
    val onPrimaryColor: Int get() = screenHeaderTextColor
    val secondaryColor: Int get() = secondary
    val neutralColor: Int get() = secondary
    val defaultColor: Int get() = primary
    val tintColor: Int get() = primary
    val cursorColor: Int get() = primary
    val selectionColor: Int get() = primary
    val editTextTintColor: Int get() = primary
    val controlColor: Int get() = primary
    val controlTintColor: Int get() = primary
    val switchControlColor: Int get() = primary
    val buttonColor: Int get() = primary
    val buttonTintColor: Int get() = primary
    val positiveButtonColor: Int get() = primary
    val fabColor: Int get() = primary
    val fabBackgroundColor: Int get() = primary
    val fabTextColor: Int get() = screenHeaderTextColor
    val closeButtonBackgroundColor: Int get() = primary
    val indicatorColor: Int get() = primary
    // Builds a new one-element array on every read, so a caller that changes its copy affects
    // nothing else. With the default tokens the array holds only PRIMARY.
    val indicatorColors: IntArray get() = intArrayOf(primary)
    val selectedIndicatorColor: Int get() = primary
    // The selected indicator reads primary and the unselected one reads separatorPrimary, so a
    // theme changes the two through different tokens.
    val unselectedIndicatorColor: Int get() = separatorPrimary
    val loadingColor: Int get() = primary
    val bubbleColor: Int get() = primary
    val barColor: Int get() = primary
    val progressTint: Int get() = primary
    val actionColor: Int get() = primary
    val actionTextColor: Int get() = screenHeaderTextColor
    val secondaryActionColor: Int get() = secondary

    // Text
    val textColor: Int get() = textPrimary
    /** The compose screens' text and subtitle colours (app.theme.color { text }). */
    val text: Int get() = textPrimary
    // The compose screens' two text levels read the same tokens as primaryTextColor and
    // secondaryTextColor.
    val subtitle: Int get() = textSecondary
    val primaryTextColor: Int get() = textPrimary
    val secondaryTextColor: Int get() = textSecondary
    val tertiaryTextColor: Int get() = textTertiary
    val defaultTextColor: Int get() = textPrimary
    val darkTextColor: Int get() = textPrimary
    val lightTextColor: Int get() = textSecondary
    val alternateTextColor: Int get() = textSecondary
    val fallbackTextColor: Int get() = textPrimary
    val foregroundColor: Int get() = textPrimary
    val onSurface: Int get() = textPrimary
    val contrastColor: Int get() = textPrimary
    val titleColor: Int get() = textPrimary
    val valueColor: Int get() = textPrimary
    val valueTextColor: Int get() = textPrimary
    val labelColor: Int get() = textSecondary
    val labelTextColor: Int get() = textSecondary
    val statusTextColor: Int get() = textSecondary
    val hintColor: Int get() = textTertiary
    val hintTextColor: Int get() = textTertiary
    val placeholderTextColor: Int get() = textTertiary
    val mutedColor: Int get() = textTertiary
    val checkBoxTextColor: Int get() = textPrimary
    val chipTextColor: Int get() = textPrimary
    // The selected text and the button text getters read primary, not a text token, so they
    // recolour with the theme's primary rather than with textPrimary.
    val selectedTextColor: Int get() = primary
    val unselectedTextColor: Int get() = textSecondary
    val buttonTextColor: Int get() = primary
    // negativeButtonColor reads textSecondary, while negativeColor in the states block reads
    // destructive, so the two names lead to different tokens.
    val negativeButtonColor: Int get() = textSecondary
    val signatureColor: Int get() = textPrimary
    val titleText: Int get() = textPrimary
    val subtitleTextColor: Int get() = textSecondary
    val subtle: Int get() = textSecondary
    val buttonText: Int get() = primary
    // The tooltip swaps the usual pair: its text takes backgroundPrimary and
    // tooltipBackgroundColor takes textPrimary, so with the defaults the tooltip shows the page's
    // colours inverted.
    val tooltipTextColor: Int get() = backgroundPrimary
    val linkColor: Int get() = linkPrimary
    val linkTextColor: Int get() = linkPrimary
    val chartTextColor: Int get() = textPrimary
    val centerTextColor: Int get() = textPrimary
    val axisTextColor: Int get() = textSecondary
    val legendColor: Int get() = textSecondary
    val legendTextColor: Int get() = textSecondary
    val chartAccessibilityColor: Int get() = textSecondary
    val uploadStatusTextColor: Int get() = textSecondary

    // Icons
    val iconColor: Int get() = textSecondary
    // Icons default to textSecondary. The active variants read primary, and the trailing, search,
    // inactive-logo and unchecked tints read textTertiary.
    val iconTint: Int get() = textSecondary
    val iconTintColor: Int get() = textSecondary
    val defaultIconColor: Int get() = textSecondary
    val activeIconColor: Int get() = primary
    val statusIconColor: Int get() = textSecondary
    val statusIconTint: Int get() = textSecondary
    val topIconColor: Int get() = textSecondary
    val trailingIconColor: Int get() = textTertiary
    val attachmentIconColor: Int get() = textSecondary
    val multipleAttachmentIconColor: Int get() = primary
    val searchIconColor: Int get() = textTertiary
    val searchActiveIconColor: Int get() = primary
    val logoColorActive: Int get() = primary
    val logoColorInactive: Int get() = textTertiary
    val uncheckedTint: Int get() = textTertiary
    // The track reads textTertiary and darkSwitchThumbColor reads backgroundTertiary, so a theme
    // changes them through those two tokens and not through a switch token.
    val switchTrackColor: Int get() = textTertiary
    val darkSwitchThumbColor: Int get() = backgroundTertiary

    // Surfaces
    val backgroundColor: Int get() = backgroundPrimary
    val background: Int get() = backgroundPrimary
    val surfaceColor: Int get() = backgroundPrimary
    val holeColor: Int get() = backgroundPrimary
    val bottomSheetColor: Int get() = backgroundPrimary
    val cardColor: Int get() = backgroundPrimary
    val cardBackgroundColor: Int get() = backgroundPrimary
    val cardBackgroundDarkColor: Int get() = backgroundSecondary
    val unselectedCardColor: Int get() = backgroundPrimary
    // A selected card is filled with primary, while selectedBackgroundColor uses
    // backgroundPrimaryActionable, so the two selected fills differ under the same theme.
    val selectedCardColor: Int get() = primary
    val unselectedBackgroundColor: Int get() = backgroundPrimary
    val selectedBackgroundColor: Int get() = backgroundPrimaryActionable
    val defaultBackgroundColor: Int get() = backgroundSecondary
    val inputBackgroundColor: Int get() = backgroundSecondary
    val fieldColor: Int get() = backgroundSecondary
    val controlBackgroundColor: Int get() = backgroundSecondary
    val chipBackgroundColor: Int get() = backgroundSecondary
    val additionalCommentColor: Int get() = backgroundSecondary
    val secondaryToolbarColor: Int get() = backgroundSecondary
    val backgroundLight: Int get() = backgroundPrimary
    val backgroundDark: Int get() = backgroundTertiary
    val tooltipBackgroundColor: Int get() = textPrimary
    val iconBackgroundColor: Int get() = backgroundTertiary
    val offlineTintColor: Int get() = backgroundTertiary
    val darkHorizontalColor: Int get() = backgroundTertiary
    val rippleColor: Int get() = backgroundSecondaryActionable
    // The shimmer runs between backgroundTertiary (base and start) and backgroundSecondary
    // (highlight and end), so the placeholder's contrast depends on how far apart those two tokens
    // are.
    val shimmerBaseColor: Int get() = backgroundTertiary
    val shimmerStartColor: Int get() = backgroundTertiary
    val shimmerHighlightColor: Int get() = backgroundSecondary
    val shimmerEndColor: Int get() = backgroundSecondary
    // These read screenHeaderBackground, whose default is the BRAND constant and not the brand
    // parameter, so ThemeColors(brand = x) leaves them at BRAND unless screenHeaderBackground is
    // passed as well.
    val headerColor: Int get() = screenHeaderBackground
    val toolbarColor: Int get() = screenHeaderBackground
    val screenHeaderBackgroundColor: Int get() = screenHeaderBackground
    val headerBackgroundColor: Int get() = screenHeaderBackground
    // Keeps the RGB of screenHeaderTextColor and replaces its alpha with 0x66 (102 of 255, about
    // 40 percent). With the default header text 0xFFFFFFFF the result is 0x66FFFFFF, computed
    // again on each read.
    val toolbarHighlightColor: Int get() = ColorUtils.setAlphaComponent(screenHeaderTextColor, 0x66)
    val toolbarAccentColor: Int get() = screenHeaderTextColor
    val toolbarActionColor: Int get() = screenHeaderTextColor
    // The banners read brandBackground, whose default is a literal of its own and does not depend
    // on brand.
    val bannerColor: Int get() = brandBackground
    val bannerBackgroundColor: Int get() = brandBackground
    // highlight reads primary while highlightColor reads brandBackground, so the two names give
    // different colours.
    val highlight: Int get() = primary
    val highlightColor: Int get() = brandBackground
    val selectedColor: Int get() = primary
    // availableColor reads positive, while presenceAvailable is a separate token. Both default to
    // POSITIVE, but a theme can set them apart.
    val availableColor: Int get() = positive
    val workNoteColor: Int get() = workNoteDot
    val overlayColor: Int get() = imageOverlay
    // darkGradientColor and lightGradientColor differ only in alpha. The light end is imageOverlay
    // with alpha 0, so with the default 0x66000000 it is 0x00000000, and a gradient between the
    // two fades the overlay's own colour to transparent.
    val darkGradientColor: Int get() = imageOverlay
    val lightGradientColor: Int get() = ColorUtils.setAlphaComponent(imageOverlay, 0)

    // Lines
    val dividerColor: Int get() = divider
    // allDayDividerColor takes separatorPrimary and dayDividerColor takes separatorSecondary,
    // while dividerColor reads the separate divider token.
    val separatorColor: Int get() = separatorPrimary
    val allDayDividerColor: Int get() = separatorPrimary
    val dayDividerColor: Int get() = separatorSecondary
    val axisLineColor: Int get() = separatorPrimary
    val gridColor: Int get() = separatorSecondary
    val inputLineColor: Int get() = border
    val borderColor: Int get() = border
    val borderTertiary: Int get() = separatorTertiary
    val primaryStrokeColor: Int get() = primary
    val chipBorderColor: Int get() = border
    val bannerBorderColor: Int get() = border
    // Avatar and bar borders use backgroundPrimary, the page fill, rather than a line token, so
    // they follow the background when a theme changes it.
    val avatarBorderColor: Int get() = backgroundPrimary
    val barBorderColor: Int get() = backgroundPrimary
    val shadowColor: Int get() = shadow

    // States
    val positiveColor: Int get() = positive
    val successColor: Int get() = positive
    // Upload success and upload error use the Four step of their alert scales (alertPositiveFour,
    // alertCriticalFour) rather than positive and destructive, so only the alert tokens change
    // them.
    val uploadSuccessColor: Int get() = alertPositiveFour
    val negativeColor: Int get() = destructive
    val destructiveColor: Int get() = destructive
    val errorColor: Int get() = destructive
    val errorTextColor: Int get() = destructive
    val uploadErrorColor: Int get() = alertCriticalFour
    val mandatoryColor: Int get() = mandatory
    val warningColor: Int get() = alertWarningThree
    val infoColor: Int get() = alertInfoThree
    val uploadProgressColor: Int get() = primary
    // Badges read notification, whose default is a literal of its own and not DESTRUCTIVE.
    val badgeColor: Int get() = notification
    val badgeTintColor: Int get() = notification

    // Debug-drawer request sources
    val networkColor: Int get() = alertInfoThree
    // Each request source takes the Three step of a different alert scale: info, positive or
    // warning.
    val serverColor: Int get() = alertPositiveThree
    val webColor: Int get() = alertWarningThree

    // File-type badges of attachments
    val fileBadgeColor: Int get() = secondary
    // Generic files read secondary and images read tertiary. The document types take alert steps,
    // with PowerPoint and video on the Four step and the others on Three.
    val pdfBadgeColor: Int get() = alertCriticalThree
    val wordBadgeColor: Int get() = alertInfoThree
    val excelBadgeColor: Int get() = alertPositiveThree
    val powerPointBadgeColor: Int get() = alertHighFour
    val imageBadgeColor: Int get() = tertiary
    val videoBadgeColor: Int get() = alertWarningFour

    // Private, so only this class reads these defaults. The hex literals above Int.MAX_VALUE are
    // Long in Kotlin; toInt() keeps the low 32 bits and gives a negative Int whose bits are the
    // ARGB value, and the result is still a compile-time constant.
    private companion object {
        const val BRAND = 0xFF0F4C81.toInt()
        const val PRIMARY = 0xFF1A73C8.toInt()
        const val SECONDARY = 0xFF5F6B7A.toInt()
        const val TERTIARY = 0xFF7B4FB8.toInt()
        const val POSITIVE = 0xFF2E7D32.toInt()
        const val DESTRUCTIVE = 0xFFC8302B.toInt()
    }
}
