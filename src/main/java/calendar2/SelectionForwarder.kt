package calendar2

import androidx.compose.runtime.State
import app.grid.b

internal fun SelectionForwarder(
	page: b,
	showDatePickerState: State<Boolean>,
	viewModel: Calendar2ViewModel,
) {
	// Visible-month changes are forwarded only while the date picker is hidden.
	if (!showDatePickerState.value) {
		viewModel.onDatePickerVisibleMonthChange(page.b())
	}
}
