/*
 * Reports the page's year-month to the view model as the visible month, but only while the date
 * picker is not showing.
 */
package calendar2

import androidx.compose.runtime.State
import com.kizitonwose.calendar.core.CalendarMonth

internal fun SelectionForwarder(
	page: CalendarMonth,
	showDatePickerState: State<Boolean>,
	viewModel: Calendar2ViewModel,
) {
	if (!showDatePickerState.value) {
		viewModel.onDatePickerVisibleMonthChange(page.yearMonth)
	}
}
