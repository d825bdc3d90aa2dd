package calendar2

import java.time.YearMonth
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.Week

class MonthChangeCoroutine(val monthFromSelection: (Week)->YearMonth?, val calendarState: WeekCalendarState, val viewModel: Calendar2ViewModel):suspend()->Unit {
	override suspend fun invoke() {
		// A null month from the lambda skips the view-model update entirely.
		monthFromSelection(calendarState.firstVisibleWeek)?.let { month ->
			viewModel.onDatePickerVisibleMonthChange(month)
		}
	}

}
