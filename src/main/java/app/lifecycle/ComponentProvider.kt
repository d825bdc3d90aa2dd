/*
 * Supplies the timed background observer through a static lateinit holder, which throws if read
 * before it is assigned.
 */
package app.lifecycle

interface ComponentProvider {
    fun getTimedObserver(): TimedBackgroundObserver

    /** Holds the app-wide component instance. */
    companion object ComponentHolder {
        @get:JvmStatic
        lateinit var globalComponent: ComponentProvider
    }
}
