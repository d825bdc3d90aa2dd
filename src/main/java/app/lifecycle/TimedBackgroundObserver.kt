package app.lifecycle

/**
 * Adds timer cancellation and listener registration, each returning a Boolean result.
 */
interface TimedBackgroundObserver : androidx.lifecycle.d {
    fun cancelTimer()

    fun addListener(listener: LifecycleListener): Boolean

    fun removeListener(listener: LifecycleListener): Boolean
}
