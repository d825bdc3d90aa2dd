package calendar2

import androidx.compose.runtime.State
import java.time.LocalDate
import java.time.YearMonth
import util.isBetween

class MonthFromSelectionLambda(val calendarState: y9.b, val selectedDateState:State<LocalDate>):(z9.f)->YearMonth? {
	override fun invoke(it: z9.f): YearMonth? {
		val items = calendarState.g().a()
		val firstDate = items.firstOrNull()?.a()
		val lastDate = items.lastOrNull()?.a()
		// If both ends give the same f result, that result is returned, even when both dates are
		// null.
		return if (firstDate?.let { z9.d.f(it) } == lastDate?.let { z9.d.f(
			it
		) }) {
			firstDate?.let { z9.d.f(it) }
		} else {
			// Otherwise the selected date decides, and only if isBetween accepts it.
			val selectedDate = selectedDateState.value
			if(selectedDate.isBetween(firstDate, lastDate)){
				z9.d.f(selectedDate)
			}else{
				null
			}
		}
	}

}
