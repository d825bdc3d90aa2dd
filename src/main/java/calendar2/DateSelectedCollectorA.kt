/*
 * Animates the month calendar to the selected date's month only while the date picker is hidden; a
 * null date returns at once.
 */
package calendar2

import androidx.compose.runtime.State
import com.kizitonwose.calendar.compose.CalendarState as e
import com.kizitonwose.calendar.core.yearMonth
import java.time.LocalDate

private suspend fun scrollToSelectedDateMonth(
	selectedDate: LocalDate?,
	showDatePickerState: State<Boolean>,
	calendarPicker: e,
) {
	val yearMonth = selectedDate?.let { it.yearMonth } ?: return
	if (!showDatePickerState.value) {
		calendarPicker.animateScrollToMonth(yearMonth)
	}
}
