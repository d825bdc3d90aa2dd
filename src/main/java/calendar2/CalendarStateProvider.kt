package calendar2

import com.kizitonwose.calendar.compose.CalendarState as e
import com.kizitonwose.calendar.core.CalendarMonth as b

internal class CalendarStateProvider(
	private val calendarPicker: e,
) : Function0<b> {
	/**
	 * Asks calendarPicker.firstVisibleMonth on every call; nothing is cached here.
	 */
	override fun invoke(): b = calendarPicker.firstVisibleMonth
}
