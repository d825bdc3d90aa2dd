package com.zennetec.mobilesky.ui.debug

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] wrapping a function; it equals any other such adapter around the same function.
 */
internal class LiveDataFunctionObserver(
        private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Two wrappers around the same function are equal, so a new wrapper matches one already
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same function so that equal wrappers also hash equally.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
