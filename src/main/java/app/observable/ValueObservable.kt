package app.observable

import io.reactivex.rxjava3.core.Observable as Observable4
import io.reactivex.rxjava3.core.Observer

/**
 * An observable that holds a current value.
 *
 * Whenever an Observer subscribes, the subscription is prepared first and the
 * current value is then immediately emitted to that Observer.
 */
abstract class ValueObservable<T : Any> : Observable4<T>() {
    /**
     * Called for every subscribing observer before the current value is emitted
     * to it. A subclass should use this method to initialize internal state.
     */
    protected abstract fun prepareSubscription(emitter: Observer<in T>)

    /**
     * Computes the current value of the observer. This function will be called
     * whenever an observer attaches to the stream
     */
    protected abstract fun computeValue(): T

    /**
     * Order matters: prepareSubscription runs before computeValue, so whatever state it sets up
     * for this observer is in place before the first onNext reaches it.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        prepareSubscription(observer)
        observer.onNext(computeValue())
    }
}
