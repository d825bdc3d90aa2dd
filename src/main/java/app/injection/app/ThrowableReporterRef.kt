/*
 * Sends each received Throwable to the given Timber tree at error level.
 */
package app.injection.app

import timber.log.Timber

internal class ThrowableReporterRef(val receiver: Timber.Tree) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }
}
