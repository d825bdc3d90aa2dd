package com.zennetec.analytics.internal.utils.observables

import android.os.Handler
import com.zennetec.analytics.internal.utils.functional.ItemPredicate

/**
 * An [Observer2] that notifies a client when a value from the [Observable2] satisfies the predicate's test.
 *
 * @param predicate
 * The [ItemPredicate] that creates the basis for the callback. If the [predicate] test passes then the callback is made.
 *
 * @param key
 * An optional nullable value used to distinguish this [Observer2] against other observers on the same [Observable2].
 *
 * @param handler
 * An optional handler to post() the callback on.
 *
 * @param onValueObservedCallback
 * A callback to be made.
 */
class PredicateNotifyObserver<T> internal constructor(
    private val predicate: ItemPredicate<T>,
    private val handler: Handler?,
    private val onValueObservedCallback: Runnable,
    private val key: Any?
) : Observer2<T> {

    override fun getKey(): Any? = key

    /**
     * @see Observer2.onObserverAdded
     */
    override fun onObserverAdded(observable: Observable2<T>, observedValue: T) {
        if (predicate.test(observedValue)) {
            if (handler != null) {
                handler.post(onValueObservedCallback)
            } else {
                onValueObservedCallback.run()
            }
        }
    }

    /**
     * @see Observer2.onObserverRemoved
     */
    override fun onObserverRemoved(observable: Observable2<T>, observedValue: T) {
    }

    /**
     * @see Observer2.onValueChanged
     */
    override fun onValueChanged(observable: Observable2<T>, oldValue: T, newValue: T) {
        if (predicate.test(newValue)) {
            if (handler != null) {
                handler.post(onValueObservedCallback)
            } else {
                onValueObservedCallback.run()
            }
        }
    }

    /**
     * @see Observer2.onValueChangedFrom
     */
    override fun onValueChangedFrom(
        observable: Observable2<T>,
        expectedValue: T,
        newValue: T
    ) {
    }

    /**
     * @see Observer2.onValueUpdated
     */
    override fun onValueUpdated(observable: Observable2<T>, observedValue: T) {
    }
}
