package calendar2

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState as b
import com.kizitonwose.calendar.core.Week as f

private class DataSourceAccessor(private val calendarState: b) :
	Function0<f?> {
	/**
	 * Reads calendarState.firstVisibleWeek anew on each call; this override's return type excludes null.
	 */
	override fun invoke(): f = calendarState.firstVisibleWeek
}
