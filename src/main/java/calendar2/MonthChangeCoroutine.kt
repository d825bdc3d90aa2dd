package calendar2

import java.time.YearMonth

class MonthChangeCoroutine(val monthFromSelection: (z9.f)->YearMonth?, val calendarState: y9.b, val viewModel: Calendar2ViewModel):suspend()->Unit {
	override suspend fun invoke() {
		// A null month from the lambda skips the view-model update entirely.
		monthFromSelection(calendarState.g())?.let { month ->
			viewModel.onDatePickerVisibleMonthChange(month)
		}
	}

}
