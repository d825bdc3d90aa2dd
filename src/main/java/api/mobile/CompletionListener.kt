package api.mobile

/**
 * Told when every running upload has finished.
 */
fun interface CompletionListener {
    fun onComplete()
}
