/*
 * Same as ThrowableReporterRef, but keeps its Timber tree private.
 */
package app.injection.app

import timber.log.Timber

internal class ThrowableReporterRefAlt(private val receiver: Timber.Tree) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }
}
