package app.document.model

/**
 * Coroutine continuation handler for load success
 */
internal suspend fun LoadSuccessContinuation(onLoadSuccess: (() -> Unit)?) {
    // Does nothing when no success callback was supplied.
    onLoadSuccess?.invoke()
}
