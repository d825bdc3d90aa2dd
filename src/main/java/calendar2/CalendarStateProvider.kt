package calendar2

import x9.e
import app.grid.b

internal class CalendarStateProvider(
	private val calendarPicker: e,
) : Function0<b> {
	/**
	 * Asks calendarPicker.d() on every call; nothing is cached here.
	 */
	override fun invoke(): b = calendarPicker.d()
}
