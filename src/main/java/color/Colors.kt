package color

import app.theme.binding.ThemeBindings

/**
 * This color with the given transparency percent (0–100).
 */
fun Int.withAlphaPercent(alphaPercentage: Int): Int = ThemeBindings.withAlphaPercent(this, alphaPercentage)
