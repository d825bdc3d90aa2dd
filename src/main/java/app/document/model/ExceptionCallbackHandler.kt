/*
 * Wraps each Throwable as the cause of a new Exception and passes it to the optional callback, if
 * set.
 */
package app.document.model

/**
 * Callback handler for exception events
 */
internal class ExceptionCallbackHandler(
    private val loadErrorCallback: ((Exception) -> Unit)?
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        loadErrorCallback?.invoke(Exception(throwable))
    }
}
