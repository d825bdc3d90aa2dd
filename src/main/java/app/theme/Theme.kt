/*
 * Supplies theme colors to composables through a composition local: the two provider functions
 * observe LiveData colors and publish the latest value, and color() reads that value to build a
 * Compose Color; text styles fall back to a default NowTypography.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData

import theme.ThemeColors
import theme.ThemeColorsLiveData

/**
 * With a null default, color() yields Color.Unspecified outside a provider or while the LiveData
 * holds no value.
 */
val LocalThemeColors = compositionLocalOf<ThemeColors?> { null }

val LocalTextStyles = compositionLocalOf { NowTypography() }

@Composable
fun NowTheme(themeColorsLiveData: LiveData<ThemeColors>, content: @Composable () -> Unit) {
    // The state starts from the LiveData's current value, which may be null, and each later
    // emission recomposes the readers of the local.
    val colors = themeColorsLiveData.observeAsState()
    CompositionLocalProvider(LocalThemeColors provides colors.value, content = content)
}

/**
 * Provides the colors observed from [ThemeColorsLiveData] to [content].
 */
@Composable
fun NowThemeFromColors(themeColorsLiveData: ThemeColorsLiveData, content: @Composable () -> Unit) {
    val themeColors = themeColorsLiveData.observeAsState()
    CompositionLocalProvider(LocalThemeColors provides themeColors.value, content = content)
}

/**
 * Resolves a color from the current theme colors, or [Color.Unspecified] when none are provided.
 */
@Composable
fun color(colorRequest: ThemeColors.() -> Int): Color {
    val values = NowComposeTheme.colors
    // The lambda picks an Int color from ThemeColors, and Color(Int) reads it as packed ARGB.
    return values?.let { Color(colorRequest(it)) } ?: Color.Unspecified
}
