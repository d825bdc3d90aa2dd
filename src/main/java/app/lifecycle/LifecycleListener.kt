package app.lifecycle

/**
 * Listener that a given class can implement to be notified when the app goes to the background or
 * foreground
 */
interface LifecycleListener {
    /**
     * The app has gone to the background.
     */
    fun onBackgrounded()

    /**
     * The app has come to the foreground. Does nothing by default.
     */
    fun onForegrounded() {}
}
