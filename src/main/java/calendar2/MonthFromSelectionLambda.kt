package calendar2

import androidx.compose.runtime.State
import java.time.LocalDate
import java.time.YearMonth
import app.accessibility4.isBetween
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.yearMonth

class MonthFromSelectionLambda(val calendarState: WeekCalendarState, val selectedDateState:State<LocalDate>):(Week)->YearMonth? {
	override fun invoke(it: Week): YearMonth? {
		val items = calendarState.firstVisibleWeek.days
		val firstDate = items.firstOrNull()?.date
		val lastDate = items.lastOrNull()?.date
		// If both ends give the same yearMonth, that result is returned, even when both dates are
		// null.
		return if (firstDate?.let { it.yearMonth } == lastDate?.let { it.yearMonth }) {
			firstDate?.let { it.yearMonth }
		} else {
			// Otherwise the selected date decides, and only if isBetween accepts it.
			val selectedDate = selectedDateState.value
			if(selectedDate.isBetween(firstDate, lastDate)){
				selectedDate.yearMonth
			}else{
				null
			}
		}
	}

}
