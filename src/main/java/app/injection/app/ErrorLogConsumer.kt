/*
 * Logs each received Throwable through Timber as a clients-script run error.
 */
package app.injection.app

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Error running clients script")
    }
}
