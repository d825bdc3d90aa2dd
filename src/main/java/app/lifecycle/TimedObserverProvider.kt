/*
 * Hands back the given library observer as the same object, seen through the
 * TimedBackgroundObserver interface.
 */
package app.lifecycle

import com.zennetec.lifecycle.TimedBackgroundLifecycleObserver

class TimedObserverProvider {
    fun asObserver(timedBackgroundLifecycleObserver: TimedBackgroundLifecycleObserver): TimedBackgroundObserver {
        return timedBackgroundLifecycleObserver
    }
}
