package calendar2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import x9.e

private class CalendarDisposableEffect(
	private val viewModel: Calendar2ViewModel,
	private val coroutineScope: CoroutineScope,
	private val calendarPicker: e,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
	override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
		// Listens to today's date for as long as the effect stays composed.
		val subscription =
			viewModel.getTodaySubject().Z(
				DateSelectionListener(coroutineScope, calendarPicker),
			)
		// Disposing the effect disposes the subscription, so the listener stops with it.
		return CalendarDisposableHandle(
			subscription,
		)
	}
}
