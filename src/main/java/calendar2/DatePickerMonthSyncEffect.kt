/*
 * Reads monthState once on entry, then suspends while the month calendar animates to that month,
 * so later state changes are ignored.
 */
package calendar2

import androidx.compose.runtime.State
import calendar.CalendarViewMode
import com.kizitonwose.calendar.compose.CalendarState as e
import java.time.YearMonth

private suspend fun CalendarViewMode.scrollToCurrentMonth(
	monthState: State<YearMonth?>,
	calendarPicker: e,
) {
	val yearMonth = monthState.value
	// A null month skips the calendarPicker.animateScrollToMonth call entirely.
	if (yearMonth != null) {
		calendarPicker.animateScrollToMonth(yearMonth)
	}
}
