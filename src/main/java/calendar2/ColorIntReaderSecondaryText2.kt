/*
 * Reads the same secondaryTextColor field as ColorIntReaderSecondaryText, possibly null.
 */
package calendar2

import theme.ThemeColors

internal object ColorIntReaderSecondaryText2 : Function1<ThemeColors, Int?> {
	override fun invoke(themeColors: ThemeColors): Int? = themeColors.secondaryTextColor
}
