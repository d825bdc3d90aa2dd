package calendar2

import androidx.compose.runtime.State
import x9.e
import app.grid.d
import java.time.LocalDate

private suspend fun scrollToOtherSelectedDateMonth(
	selectedDate: LocalDate?,
	showDatePickerState: State<Boolean>,
	calendarPicker: e,
) {
	// A null date returns before the visibility check.
	val yearMonth = selectedDate?.let { d.f(it) } ?: return
	// Skipped while the date picker is shown.
	if (!showDatePickerState.value) {
		calendarPicker.p(yearMonth)
	}
}
