package com.zennetec.analytics.internal.utils.observables

import android.os.Handler

/**
 * An [Observer2] that tests for equality of the observable value to a specific value, and notifies a client once the value is seen.
 *
 * @param expected
 * This is the value of interest. The client wants to get a notification when the observable value is the specific [expected] value.
 *
 * @param key
 * An optional nullable value used to distinguish this [Observer2] against other observers on the same [Observable2].
 *
 * @param observable
 * The [Observable2] that is to observe its single value.
 *
 * @param handler
 * An optional handler to use on an [Observer2] callback. If the handler is non-null then the post() method is used on the Handler
 * to perform the callback to the [onValueObservedCallback] method.
 *
 * @param onValueObservedCallback
 * A callback to be made.
 */
class OneShotEqualityObserver<T> internal constructor(
    /** The value to test for when a onValueObserved callback is made.  */
    private val expected: T,
    private val observable: Observable2<T>,
    private val handler: Handler?,
    private val onValueObservedCallback: Runnable,
    private val key: Any?
) : Observer2<T> {

    override fun getKey(): Any? = key

    /**
     * @see com.zennetec.analytics.internal.utils.observables.Observer2.onObserverAdded
     */
    override fun onObserverAdded(observable: Observable2<T>, observedValue: T) {
        if (expected == observedValue) {
            this.observable.removeObserver(this)

            if (handler != null) {
                handler.post(onValueObservedCallback)
            } else {
                onValueObservedCallback.run()
            }
        }
    }

    /**
     * @see com.zennetec.analytics.internal.utils.observables.Observer2.onObserverRemoved
     */
    override fun onObserverRemoved(observable: Observable2<T>, observedValue: T) {
    }

    /**
     * @see com.zennetec.analytics.internal.utils.observables.Observer2.onValueChanged
     */
    override fun onValueChanged(observable: Observable2<T>, oldValue: T, newValue: T) {
        if (expected == newValue) {
            this.observable.removeObserver(this)

            if (handler != null) {
                handler.post(onValueObservedCallback)
            } else {
                onValueObservedCallback.run()
            }
        }
    }

    /**
     * @see com.zennetec.analytics.internal.utils.observables.Observer2.onValueChangedFrom
     */
    override fun onValueChangedFrom(
        observable: Observable2<T>,
        expectedValue: T,
        newValue: T
    ) {
    }

    /**
     * @see com.zennetec.analytics.internal.utils.observables.Observer2.onValueUpdated
     */
    override fun onValueUpdated(observable: Observable2<T>, observedValue: T) {
    }
}
