package calendar2

import androidx.compose.runtime.DisposableEffectResult

class CalendarDisposable(val disposable: gu.c_2):DisposableEffectResult {
	/**
	 * Compose calls this when the effect leaves composition or restarts; it forwards to the
	 * wrapped disposable.
	 */
	override fun dispose() {
		disposable.dispose()
	}

}
