/*
 * Reads the composition-local theme colors, which are null when none are provided, and the text
 * styles for composables.
 */
package app.theme

import androidx.compose.runtime.Composable

import theme.ThemeColors

object NowComposeTheme {
    val colors: ThemeColors?
        @Composable
        get() = LocalThemeColors.current

    val textStyle: NowTypography
        @Composable
        get() = LocalTextStyles.current
}
