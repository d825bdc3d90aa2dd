/*
 * Logs at info level each time it receives a Disposable, and ignores the Disposable itself.
 */
package app.injection.app

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ScriptStartLogger : Consumer<Disposable> {
    override fun accept(value: Disposable) {
        Timber.i("Running clients script")
    }
}
