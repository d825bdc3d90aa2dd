package calendar2

import java.time.LocalDate
import app.accessibility4.isBetween
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

class PickDateRetryCoroutine( val calendarState: WeekCalendarState) : suspend (LocalDate?)->Unit{
	override suspend fun invoke(date: LocalDate?) {
		date?.let {
			val items = calendarState.firstVisibleWeek.days
			val firstDate = items.firstOrNull()?.date
			val lastDate = items.lastOrNull()?.date
			val betweenDates = date.isBetween(firstDate, lastDate)
			// Same check as PickDateCoroutine: null is ignored, and animateScrollToWeek runs only when isBetween is
			// false.
			if (!betweenDates) {
				calendarState.animateScrollToWeek(date)
			}
		}
	}

}
