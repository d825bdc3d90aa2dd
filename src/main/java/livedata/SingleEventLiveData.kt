/*
 * The atomic valueSet flag is turned on by every setValue or postValue and turned off by the first
 * delivery that follows. Each observe call wraps the caller's observer and adds a weak reference
 * to the wrapper in observerRefs, in order of registration. sources maps each wrapper back to the
 * caller's observer so that removeObserver can find a wrapper by either object.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Live data container for one-time events: each value that is set is delivered once,
 * only to the first registered observer that is still alive.
 */
open class SingleEventLiveData<T : Any?> @Inject constructor() : MutableLiveData<T>() {

    private val valueSet = AtomicBoolean(false)
    private val observerRefs = mutableListOf<WeakReference<Observer<in T>>>()
    private val sources = WeakHashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = object: Observer<T> {
            override fun onChanged(value: T) {
                // Cleared references are dropped first, so that a collected wrapper at the head
                // does not block delivery to the next one.
                observerRefs.removeAll { it.get() == null }

                if(observerRefs.isEmpty()) return
                // Only the head wrapper forwards, and compareAndSet lets one delivery use up each
                // set. For example, with A registered before B, one setValue reaches A and A turns
                // the flag off, while B's wrapper is not first and does nothing.
                if(observerRefs.first().get() === this) if(valueSet.compareAndSet(true, false)) observer.onChanged(value)
            }
        }

        observerRefs += WeakReference(wrapper)
        sources[wrapper] = observer
        super.observe(owner, wrapper)
    }

    override fun postValue(value: T) {
        // The flag is set at once on the calling thread, before the posted value is dispatched.
        valueSet.set(true)
        super.postValue(value)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Matching is by identity, against either the wrapper itself or the observer it wraps.
        val targets = observerRefs.mapNotNull { it.get() }.filter { it === observer || sources[it] === observer }
        observerRefs.removeIf { ref -> targets.any { it === ref.get() } }
        targets.forEach { super.removeObserver(it) }
        // Also removes the argument directly, which covers observers registered without a wrapper.
        super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        valueSet.set(true)
        super.setValue(value)
    }
}
