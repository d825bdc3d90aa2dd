package com.zennetec.nowchat.ui.controls

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [LiveData] that only serves a single update item. Once observed it will no longer be called
 * in any subsequent observers.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    /**
     * Adds the specified [observer] to the observers list within the lifespan of the specified
     * [owner]. A value is only delivered while it is still pending.
     *
     * @param owner    The [LifecycleOwner] which controls the observer
     * @param observer The [Observer] that will receive the events
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // One flag is shared by all observers, so only the first observer to run after a setValue
        // gets the value; the rest see it already cleared.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    /**
     * Marks the value as pending before setting it.
     */
    override fun setValue(t: T?) {
        // Set before super.setValue, which notifies active observers at once and needs the flag
        // already raised.
        pending.set(true)
        super.setValue(t)
    }
}
