/*
 * Reads the surface color from ThemeColors; the result may be null.
 */
package calendar2

import theme.ThemeColors

internal object ColorIntReaderSurface : Function1<ThemeColors, Int?> {
	override fun invoke(themeColors: ThemeColors): Int? = themeColors.surfaceColor
}
