package push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine scope of one session: work started in it runs on the main thread, and one failed
 * child does not cancel the others.
 */
class CoroutineScopeHolder {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
