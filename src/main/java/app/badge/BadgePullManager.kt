/*
 * Keeps every started BadgeCountPuller and ties them to app visibility: all are stopped when the
 * app goes to the background and resumed when it returns to the foreground. clear() stops them,
 * forgets them and unregisters this manager from the observer.
 */
package app.badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver

class BadgePullManager(
    private val pullerProvider: javax.inject.Provider<BadgeCountPuller>,
    private val backgroundLifecycleObserver: TimedBackgroundObserver
) : LifecycleListener {
    private val pullers = ArrayList<BadgeCountPuller>()
    private val _badgeCount = MutableLiveData<Unit>()
    val badgeCount: LiveData<Unit> = _badgeCount

    fun clear() {
        pullers.forEach { it.stop() }
        pullers.clear()
        backgroundLifecycleObserver.removeListener(this)
    }

    fun startPull(badgeId: String?, updateCallback: ((Int) -> Unit)?) {
        backgroundLifecycleObserver.removeListener(this)
        backgroundLifecycleObserver.addListener(this)
        val puller = pullerProvider.get()
        // The wrapping lambda is never null, so start() refuses only a null or blank id or a
        // puller that is already running. Each update also posts Unit to badgeCount as a plain
        // change signal.
        if (puller.start(badgeId) {
                updateCallback?.invoke(it)
                _badgeCount.postValue(Unit)
            }) {
            pullers.add(puller)
        }
    }

    private fun resumeAll() {
        pullers.forEach { it.resume() }
    }

    private fun stopAll() {
        pullers.forEach { it.stop() }
    }

    override fun onBackgrounded() {
        stopAll()
    }

    override fun onForegrounded() {
        resumeAll()
    }
}
