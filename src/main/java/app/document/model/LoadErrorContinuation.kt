package app.document.model

/**
 * Coroutine continuation handler for load error events
 */
internal suspend fun LoadErrorContinuation(onLoadError: ((Throwable) -> Unit)?, e: Exception) {
    // The exception is passed on as-is; a null callback drops it.
    onLoadError?.invoke(e)
}
