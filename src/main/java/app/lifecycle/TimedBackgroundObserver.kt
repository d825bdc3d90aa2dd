/*
 * Adds a cancellable timer to DefaultLifecycleObserver, plus a LifecycleListener registry whose
 * add and remove return Booleans.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

interface TimedBackgroundObserver : DefaultLifecycleObserver {
    fun cancelTimer()

    fun addListener(listener: LifecycleListener): Boolean

    fun removeListener(listener: LifecycleListener): Boolean
}
