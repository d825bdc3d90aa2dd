/*
 * Adapts an RxJava Disposable to a Compose DisposableEffectResult and disposes it on effect
 * disposal.
 */
package calendar2

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.rxjava3.disposables.Disposable as c

class CalendarDisposableHandle(
	private val handle: c,
) : DisposableEffectResult {
	override fun dispose() {
		handle.dispose()
	}
}
