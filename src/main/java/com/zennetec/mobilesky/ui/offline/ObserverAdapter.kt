package com.zennetec.mobilesky.ui.offline

import androidx.lifecycle.Observer

/**
 * An [Observer] that delegates to a function.
 * Two adapters are equal when they wrap the same function, so an observer can be removed with a new adapter.
 */
class ObserverAdapter<T : Any?>(
    private val function: (T) -> Unit,
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter<*> && function == other.function

    /**
     * The hash follows the wrapped function, consistent with equals, so a new adapter matches.
     */
    override fun hashCode(): Int = function.hashCode()
}
