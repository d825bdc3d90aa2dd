package app.document.model

import app.utils.RxUtils
import io.reactivex.functions.Consumer

/**
 * A single stateless instance, usable wherever an Rx error only needs logging.
 */
internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RxUtils.logError(t)
    }
}
