/*
 * Bridges RxJava to coroutines, because each date from the Rx stream starts a new coroutine in the
 * given scope that animates the month calendar.
 */
package calendar2

import io.reactivex.rxjava3.functions.Consumer as f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.kizitonwose.calendar.compose.CalendarState as e
import com.kizitonwose.calendar.core.yearMonth
import java.time.LocalDate

// Scrolls the calendar to the month of each received date.
internal class DateSelectionListener(
	private val coroutineScope: CoroutineScope,
	private val calendarPicker: e,
) : f<LocalDate> {
	override fun accept(date: LocalDate) {
		// Launching lets accept, which cannot suspend, start the suspending scroll and return at
		// once.
		coroutineScope.launch {
			calendarPicker.animateScrollToMonth(date.yearMonth)
		}
	}
}
