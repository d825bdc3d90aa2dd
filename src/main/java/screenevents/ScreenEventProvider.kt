package screenevents

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The bus that hands screen refresh events to the screens observing it.
 */
class ScreenEventProvider {
    private val events = PublishSubject.create<ScreenEvent>()

    fun emit(event: ScreenEvent) {
        events.onNext(event)
    }

    fun observe(): Flowable<ScreenEvent> = events.toFlowable(BackpressureStrategy.BUFFER)
}
