package app.resources2

import ny.c1_2
import ny.h0
import ny.q1_2
import java.util.concurrent.Executors

/**
 * The constructor is private, so instances come only from the companion.
 */
class AppDispatchers private constructor(
    val ioContext: h0,
    val computationContext: h0,
    val mainContext: h0
) {
    /**
     * Each call creates its own single-thread executor, so separate calls never share a thread.
     */
    fun newSingleThreadDispatcher(): h0 =
        q1_2.b(Executors.newSingleThreadExecutor())

    companion object {
        @JvmStatic
        val default =
            AppDispatchers(c1_2.b(), c1_2.a(), c1_2.c())

        private val single = AppDispatchers(
            c1_2.d(),
            c1_2.d(),
            c1_2.d()
        )
    }
}
