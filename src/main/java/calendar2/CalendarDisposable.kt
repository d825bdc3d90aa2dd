/*
 * Lets a Compose DisposableEffect dispose an RxJava Disposable when the effect ends.
 */
package calendar2

import androidx.compose.runtime.DisposableEffectResult

class CalendarDisposable(val disposable: io.reactivex.rxjava3.disposables.Disposable):DisposableEffectResult {
	override fun dispose() {
		disposable.dispose()
	}

}
