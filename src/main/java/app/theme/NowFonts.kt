/*
 * Holds the three font families that the typography draws on, each loaded from a font resource.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy

import theming.R

/**
 * With Async loading, text can draw in a fallback font first and then switch once the resource has
 * finished loading.
 */
data class NowFonts(
    val robotoRegular: FontFamily = FontFamily(
        Font(R.font.roboto, loadingStrategy = FontLoadingStrategy.Async)
    ),
    val robotoMedium: FontFamily = FontFamily(
        Font(R.font.roboto_medium, loadingStrategy = FontLoadingStrategy.Async),
    ),
    val nowMobileIcons: FontFamily = FontFamily(
        Font(
            R.font.now_mobile_icons, loadingStrategy = FontLoadingStrategy.Async
        )
    )
)
