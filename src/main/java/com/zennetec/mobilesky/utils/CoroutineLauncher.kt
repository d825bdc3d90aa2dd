/*
 * Launches a coroutine in the given scope with an exception handler that logs via
 * defaultExceptionHandler and then runs any handler set through setErrorHandler.
 */
package com.zennetec.mobilesky.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineLauncher(
    private val coroutineScope: CoroutineScope,
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Unit
) {
    private var exceptionHandler: ((Throwable) -> Unit)? = null

    fun launch(): Job {
        val combinedHandler = defaultExceptionHandler.combineHandlers(
            exceptionHandler
        ).toCoroutineExceptionHandler()

        return coroutineScope.launch(context + combinedHandler, start, block)
    }

    /**
     * Returns this launcher for chaining; it only affects later launch calls, and a second call
     * replaces the earlier handler.
     */
    fun setErrorHandler(onErrorBlock: (Throwable) -> Unit) = apply {
        exceptionHandler = onErrorBlock
    }
}
