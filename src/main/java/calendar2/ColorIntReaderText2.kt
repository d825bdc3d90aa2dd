/*
 * Reads the same textColor field as ColorIntReaderText, possibly null.
 */
package calendar2

import theme.ThemeColors

internal object ColorIntReaderText2 : Function1<ThemeColors, Int?> {
	override fun invoke(themeColors: ThemeColors): Int? = themeColors.textColor
}
