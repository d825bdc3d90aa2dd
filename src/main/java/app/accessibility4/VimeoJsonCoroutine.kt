/*
 * Suspends until the wrapped Deferred completes, then returns its result.
 */
package app.accessibility4

import kotlinx.coroutines.Deferred

class VimeoJsonCoroutine(private val deferred: Deferred<Any?>) {

    suspend fun run(): Any? {

        return deferred.await()

    }
}
