package calendar2

import androidx.compose.runtime.State
import calendar.CalendarViewMode
import x9.e
import java.time.YearMonth

private suspend fun CalendarViewMode.scrollToCurrentMonth(
	monthState: State<YearMonth?>,
	calendarPicker: e,
) {
	val yearMonth = monthState.value
	// A null month skips the calendarPicker.p call entirely.
	if (yearMonth != null) {
		calendarPicker.p(yearMonth)
	}
}
