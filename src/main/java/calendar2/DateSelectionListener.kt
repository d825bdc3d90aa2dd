package calendar2

import iu.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x9.e
import app.grid.d
import java.time.LocalDate

// Scrolls the calendar to the month of each received date.
internal class DateSelectionListener(
	private val coroutineScope: CoroutineScope,
	private val calendarPicker: e,
) : f<LocalDate> {
	override fun accept(date: LocalDate) {
		// Each date starts its own coroutine; none start once coroutineScope is cancelled.
		coroutineScope.launch {
			calendarPicker.p(d.f(date))
		}
	}
}
