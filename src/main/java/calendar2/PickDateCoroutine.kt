package calendar2

import java.time.LocalDate
import util.isBetween

class PickDateCoroutine(val calendarState: y9.b):suspend (date: LocalDate?)->Unit{

	override suspend fun invoke(date: LocalDate?) {
		date?.let {
			val items = calendarState.g().a()
			val firstDate = items.firstOrNull()?.a()
			val lastDate = items.lastOrNull()?.a()
			val betweenDates = date.isBetween(firstDate, lastDate)
			// Null dates do nothing; q runs only when isBetween rejects the first and last item
			// dates.
			if (!betweenDates) {
				calendarState.q(date)
			}
		}
	}

}
