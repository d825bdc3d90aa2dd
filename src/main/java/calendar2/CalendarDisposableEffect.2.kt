package calendar2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

class CalendarDisposableEffect(val viewModel: Calendar2ViewModel, val scope: CoroutineScope, val calendarState: y9.b):(DisposableEffectScope)->DisposableEffectResult {
	override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
		// Each run registers a new DateSelectListener, and the returned result disposes the Z
		// handle when the effect ends.
		val disposable = viewModel.getTodaySubject()
			.Z(DateSelectListener(scope, calendarState))
		return CalendarDisposable(disposable)
	}

}
