/*
 * Reads the background color from ThemeColors; the result may be null.
 */
package calendar2

import theme.ThemeColors

internal object ColorIntReaderBackground : Function1<ThemeColors, Int?> {
	override fun invoke(themeColors: ThemeColors): Int? = themeColors.backgroundColor
}
