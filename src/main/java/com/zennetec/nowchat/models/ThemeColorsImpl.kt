package com.zennetec.nowchat.models

import com.zennetec.nowchat.network.ThemingManager
import theme.ThemeColors

/**
 * The chat's colours as the shared [ThemeColors], for the date and time pickers; a colour the
 * chat does not set keeps the shared default.
 */
class ThemeColorsImpl(themingManager: ThemingManager) : ThemeColors(
    brand = themingManager.brand ?: ThemeColors().brand,
    primary = themingManager.primary ?: ThemeColors().primary,
    backgroundPrimary = themingManager.backgroundPrimary ?: ThemeColors().backgroundPrimary,
    backgroundSecondary = themingManager.backgroundSecondary ?: ThemeColors().backgroundSecondary,
    backgroundTertiary = themingManager.backgroundTertiary ?: ThemeColors().backgroundTertiary,
    textPrimary = themingManager.textPrimary ?: ThemeColors().textPrimary,
    textTertiary = themingManager.textTertiary ?: ThemeColors().textTertiary,
    textActionable = themingManager.textActionable ?: ThemeColors().textActionable,
    linkSecondary = themingManager.secondaryLinkColor ?: ThemeColors().linkSecondary,
    screenHeaderTextColor = themingManager.screenHeaderTextColor ?: ThemeColors().screenHeaderTextColor
)
