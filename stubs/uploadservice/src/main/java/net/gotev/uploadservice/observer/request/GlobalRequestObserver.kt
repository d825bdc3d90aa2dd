// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.observer.request

import android.app.Application
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** Passes the events of every upload to its delegate while registered. */
class GlobalRequestObserver(private val application: Application, private val delegate: RequestObserverDelegate) {

    fun register() {
        if (!observers.contains(this)) observers.add(this)
    }

    fun unregister() {
        observers.remove(this)
    }

    internal companion object {
        private val observers = CopyOnWriteArrayList<GlobalRequestObserver>()
        private val main = Handler(Looper.getMainLooper())

        fun dispatch(event: (RequestObserverDelegate, Application) -> Unit) {
            main.post { observers.forEach { event(it.delegate, it.application) } }
        }
    }
}
