package calendar2

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateSelectListener(val scope : CoroutineScope, val calendarState: WeekCalendarState) : Consumer<LocalDate> {
	fun onDateSelected(date: LocalDate) {
		// Each accepted date launches its own coroutine in scope, which then calls animateScrollToWeek.
		scope.launch {
			calendarState.animateScrollToWeek(date)
		}
	}

	override fun accept(date: LocalDate) {
		onDateSelected(date)
	}
}
