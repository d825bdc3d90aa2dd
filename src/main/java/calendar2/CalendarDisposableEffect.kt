/*
 * Subscribes a date listener to the view model's todaySubject when a Compose DisposableEffect
 * starts and returns a result that holds that subscription. Each public constructor builds the
 * matching listener for its calendar state and sets weekVariant, which later picks the returned
 * wrapper type.
 */
package calendar2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import com.kizitonwose.calendar.compose.CalendarState as e
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

// The month (CalendarState) and week (WeekCalendarState) variants: each listens to today's date
// and scrolls its own calendar.
class CalendarDisposableEffect private constructor(
	private val viewModel: Calendar2ViewModel,
	private val listener: io.reactivex.rxjava3.functions.Consumer<java.time.LocalDate>,
	private val weekVariant: Boolean,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
	constructor(viewModel: Calendar2ViewModel, coroutineScope: CoroutineScope, calendarPicker: e) :
		this(viewModel, DateSelectionListener(coroutineScope, calendarPicker), false)

	constructor(viewModel: Calendar2ViewModel, scope: CoroutineScope, calendarState: WeekCalendarState) :
		this(viewModel, DateSelectListener(scope, calendarState), true)

	override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
		// Each invocation makes a new subscription, so each effect start gets its own.
		val subscription = viewModel.todaySubject.subscribe(listener)
		// The week variant wraps the subscription in CalendarDisposable, and the month variant
		// wraps it in CalendarDisposableHandle.
		return if (weekVariant) CalendarDisposable(subscription) else CalendarDisposableHandle(subscription)
	}
}
