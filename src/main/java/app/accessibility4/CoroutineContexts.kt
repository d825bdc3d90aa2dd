package app.accessibility4

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Contexts for long-lived coroutine scopes: a failing child does not cancel the scope's other work.
 */
object CoroutineContexts {
    @JvmStatic
    fun create(): CoroutineContext = SupervisorJob()
}
