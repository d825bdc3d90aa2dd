/*
 * Groups the coroutine dispatchers used for IO, computation and main-thread work. The private
 * constructor means instances come only from the companion object, where default maps them to the
 * standard kotlinx dispatchers.
 */
package app.resources2

import kotlinx.coroutines.Dispatchers as c1_2
import kotlinx.coroutines.CoroutineDispatcher as h0
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class AppDispatchers private constructor(
    val ioContext: h0,
    val computationContext: h0,
    val mainContext: h0
) {
    /**
     * Each call creates a fresh executor, so separate calls never share a thread.
     */
    fun newSingleThreadDispatcher(): h0 =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    companion object {
        @JvmStatic
        val default =
            AppDispatchers(c1_2.IO, c1_2.Default, c1_2.Main)

        private val single = AppDispatchers(
            c1_2.Unconfined,
            c1_2.Unconfined,
            c1_2.Unconfined
        )
    }
}
