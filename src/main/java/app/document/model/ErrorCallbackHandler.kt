package app.document.model

/**
 * Callback handler for error events
 */
internal class ErrorCallbackHandler(
    private val errorCallback: (() -> Unit)?
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        // The throwable is discarded; the callback only learns that an error occurred.
        errorCallback?.invoke()
    }
}
