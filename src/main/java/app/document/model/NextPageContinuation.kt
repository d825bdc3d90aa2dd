package app.document.model

/**
 * Coroutine continuation handler for next page load success
 */
internal suspend fun NextPageContinuation(onLoadNextSuccess: (() -> Unit)?) {
    // A null callback makes this a no-op.
    onLoadNextSuccess?.invoke()
}
