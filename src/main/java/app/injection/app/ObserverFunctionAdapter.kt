/*
 * Wraps a plain function as a LiveData Observer that forwards each changed value to it.
 */
package app.injection.app

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is ObserverFunctionAdapter && function == other.function
    }

    /**
     * Hashes the wrapped function, so adapters that are equal also share a hash, as hash-based
     * collections need.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
