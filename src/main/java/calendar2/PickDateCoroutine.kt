package calendar2

import java.time.LocalDate
import app.accessibility4.isBetween
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

class PickDateCoroutine(val calendarState: WeekCalendarState):suspend (LocalDate?)->Unit{

	override suspend fun invoke(date: LocalDate?) {
		date?.let {
			val items = calendarState.firstVisibleWeek.days
			val firstDate = items.firstOrNull()?.date
			val lastDate = items.lastOrNull()?.date
			val betweenDates = date.isBetween(firstDate, lastDate)
			// Null dates do nothing; animateScrollToWeek runs only when isBetween rejects the first and last item
			// dates.
			if (!betweenDates) {
				calendarState.animateScrollToWeek(date)
			}
		}
	}

}
