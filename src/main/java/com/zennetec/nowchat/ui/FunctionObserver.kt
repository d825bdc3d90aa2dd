package com.zennetec.nowchat.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper for a lambda or method reference.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Provides access to the actual function object.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Performs a check for object equality.
     */
    override fun equals(other: Any?) = when (other) {
        is Observer<*> -> (other as? FunctionAdapter)?.let {
            // Two observers are equal when they wrap the same function object, so a new wrapper
            // can match an existing registration.
            this.getFunctionDelegate() == it.getFunctionDelegate()
        } ?: false
        else -> false
    }

    /**
     * Performs a check for object hashCode.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

}
