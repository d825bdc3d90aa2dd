package app.document.model

/**
 * Coroutine continuation handler for content load completion
 */
internal suspend fun LoadCompleteContinuation(onContentDidLoad: (() -> Unit)?) {
    // No-op when the caller registered no completion callback.
    onContentDidLoad?.invoke()
}
