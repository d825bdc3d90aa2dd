package com.zennetec.mobilesky.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import timber.log.Timber
val defaultExceptionHandler: (Throwable) -> Unit = {
    Timber.e(it)
}

/**
 * Creates a [CoroutineLauncher] for a coroutine using the provided parameters.
 *
 * @param context The coroutine context to use (default is [EmptyCoroutineContext]).
 * @param start The [CoroutineStart] mode for the coroutine (default is [CoroutineStart.DEFAULT]).
 * @param block The suspending block of code to be executed within the coroutine.
 * @return The [CoroutineLauncher] object that the caller can provide custom error handling if needed.
 */
fun CoroutineScope.createLauncher(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = CoroutineLauncher(
    coroutineScope = this,
    context = context,
    start = start,
    block = block
)

/**
 * A handler in context only receives uncaught exceptions in a root coroutine or under a
 * SupervisorJob. Otherwise they propagate to the parent job.
 */
fun CoroutineScope.launchWithDefaultHandler(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = launch(
    context = (context + defaultExceptionHandler.toCoroutineExceptionHandler()),
    start = start,
    block = block
)

/**
 * this always runs first. If this throws, second is never called.
 */
fun ((Throwable) -> Unit).combineHandlers(
    second: ((Throwable) -> Unit)?
): (Throwable) -> Unit = { throwable ->
    this(throwable)
    second?.invoke(throwable)
}


/**
 * Adapts the lambda to a CoroutineExceptionHandler and ignores the context argument.
 */
fun ((Throwable) -> Unit).toCoroutineExceptionHandler() = CoroutineExceptionHandler { _, throwable ->
    this.invoke(throwable)
}
