package app.ui2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Supplies the coroutine dispatchers for IO work and main-thread work. */
interface DispatcherProvider {
    /**
     * Both functions have defaults, so an implementation can override only the dispatcher it needs
     * to replace.
     */
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
