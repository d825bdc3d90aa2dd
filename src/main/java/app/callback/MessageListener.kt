package app.callback

/**
 * Knows how to receive a message.
 */
fun interface MessageListener {

    /**
     * Called when a new message is received.
     *
     * @param message The message.
     */
    fun onMessage(message: String?)
}
