/*
 * Function object that maps theme colors to their nullable colorId value.
 */
package calendar2

import theme.ThemeColors

object ColorIdLambda : (ThemeColors)->Int? {
	override fun invoke(colors: ThemeColors): Int? = colors.colorId()
}
