package com.zennetec.analytics.internal.utils.observables

import android.os.Handler

/**
 * An [Observer2] that tests for equality of the observable value to a specific value, and notifies a client multiple times when
 * a matching value occurs.
 *
 * @param expected
 * This is the value of interest. The client wants to get a notification when the observable value is the [expected] value.
 *
 * @param key
 * An optional nullable value used to distinguish this [Observer2] against other observers on the same [Observable2].
 *
 * @param handler
 * An optional handler to use in the [Observer2] callback. If the handler is non-null then the [Handler.post] method is used to perform the
 * callback to the [onValueObservedCallback] method.
 *
 * @param onValueObservedCallback
 * A callback to be made.
 */
class EqualityNotifyObserver<T> internal constructor(
    /** The value to test for when a onValueObserved callback is made.  */
    private val expected: T,
    private val handler: Handler?,
    private val onValueObservedCallback: Runnable,
    private val key: Any?
) : Observer2<T> {

    override fun getKey(): Any? = key

    /**
     * @see Observer2.onObserverAdded
     */
    override fun onObserverAdded(observable: Observable2<T>, observedValue: T) {
        if (expected == observedValue) {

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
        if (expected == newValue) {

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
