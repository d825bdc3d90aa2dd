/*
 * Pushes a Unit event to current signal subscribers on each emit; later subscribers miss earlier
 * events.
 */
package app.servicenow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ForegroundNotifier {
    private val foregroundSubject = PublishSubject.create<Unit>()
    val signal: Observable<Unit> get() = foregroundSubject

    fun emit() {
        foregroundSubject.onNext(Unit)
    }
}
