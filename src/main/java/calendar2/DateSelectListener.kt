package calendar2

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateSelectListener(val scope : CoroutineScope, val calendarState: y9.b) : iu.f<LocalDate> {
	fun onDateSelected(date: LocalDate) {
		// Each accepted date launches its own coroutine in scope, which then calls q.
		scope.launch {
			calendarState.q(date)
		}
	}

	override fun accept(date: LocalDate) {
		onDateSelected(date)
	}
}
