/*
 * Merges two LiveData sources into one mediator value. It keeps the latest value from each side in
 * valueA and valueB and runs combine again whenever either side sends a value. Until a source
 * sends its first value, the initial value given for it is used. For example, if liveDataS sends 3
 * while valueB is still its initial 0, the mediator's value becomes combine(3, 0).
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<S, T,
        U>(liveDataS: LiveData<S>, liveDataT: LiveData<T>,
           private var valueA: S,
           private var valueB: T,
           combinedLiveDataInitialValue: U,
           private val combine: (S, T) -> U) : MediatorLiveData<U>() {

    init {
        // The initial value is set before the sources are added, so it is the mediator's value
        // until one of the sources sends a value.
        value = combinedLiveDataInitialValue
        val updaterA: (S) -> Unit = {
            valueA = it
            value = combine(valueA, valueB)
        }
        addSource(liveDataS, SourceObserver(updaterA))
        val updaterB: (T) -> Unit = {
            valueB = it
            value = combine(valueA, valueB)
        }
        addSource(liveDataT, SourceObserver(updaterB))
    }

    /**
     * Equality is based on the wrapped function, so two wrappers around the same lambda count as
     * the same observer.
     */
    private class SourceObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(newValue: T) = function(newValue)

        override fun equals(other: Any?) =
            other is SourceObserver<*> && function == other.function

        override fun hashCode() = function.hashCode()
    }
}
