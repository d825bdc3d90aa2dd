/*
 * RxJava consumer that hands each error to ErrorReporter.logError, used with doOnError.
 */
package app.document.model

import ui.lifecycle.ErrorReporter as RxUtils
import io.reactivex.rxjava3.functions.Consumer

internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RxUtils.logError(t)
    }
}
