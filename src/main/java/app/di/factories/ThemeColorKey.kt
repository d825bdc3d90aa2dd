/*
 * Names a few theme colors by string label and renders those colors from a ThemeColors as hex
 * strings keyed by label.
 */
package app.di.factories

import theme.ThemeColors

enum class ThemeColorKey(val value: String) {
    BRAND("Brand"),
    PRIMARY("Primary"),
    SECONDARY("Secondary"),
    DESTRUCTIVE("Destructive"),
    POSITIVE("Positive"),
    TERTIARY("Tertiary"),
    BACKGROUND_PRIMARY("Background_primary"),
    TEXT_PRIMARY("Text_primary"),
    BORDER("Border");

    companion object {
        /**
         * Writes only the nine enum keys. Each value is "#" plus uppercase hex of the Int, read as
         * unsigned and not zero-padded: bits FF00AA00 give "#FF00AA00", while 00FFFFFF gives
         * "#FFFFFF".
         */
        fun formatHexColors(themeColors: ThemeColors): Map<String, String> {
            return mapOf(
                BRAND.value to "#%X".format(themeColors.brand),
                PRIMARY.value to "#%X".format(themeColors.primary),
                SECONDARY.value to "#%X".format(themeColors.secondary),
                DESTRUCTIVE.value to "#%X".format(themeColors.destructive),
                POSITIVE.value to "#%X".format(themeColors.positive),
                TERTIARY.value to "#%X".format(themeColors.tertiary),
                BACKGROUND_PRIMARY.value to "#%X".format(themeColors.backgroundPrimary),
                TEXT_PRIMARY.value to "#%X".format(themeColors.textPrimary),
                BORDER.value to "#%X".format(themeColors.border),
            )
        }
        /**
         * Calls get on the provider once and formats that result.
         */
        fun formatHexColorsFrom(themeColors: javax.inject.Provider<ThemeColors>): Map<String, String> {
            return formatHexColors(themeColors.get())
        }
    }
}
