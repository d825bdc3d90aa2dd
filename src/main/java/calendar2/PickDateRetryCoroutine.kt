package calendar2

import java.time.LocalDate
import util.isBetween

class PickDateRetryCoroutine( val calendarState: y9.b) : suspend (date: LocalDate?)->Unit{
	override suspend fun invoke(date: LocalDate?) {
		date?.let {
			val items = calendarState.g().a()
			val firstDate = items.firstOrNull()?.a()
			val lastDate = items.lastOrNull()?.a()
			val betweenDates = date.isBetween(firstDate, lastDate)
			// Same check as PickDateCoroutine: null is ignored, and q runs only when isBetween is
			// false.
			if (!betweenDates) {
				calendarState.q(date)
			}
		}
	}

}
