package com.zennetec.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Watches the process lifecycle: once the app has stayed in the background for [delayMillis],
 * the listeners are told it is backgrounded; when it comes back after that, they are told it is
 * foregrounded. A return before the delay runs out tells them nothing.
 */
class TimedBackgroundLifecycleObserver(
    private val delayMillis: Long = DEFAULT_DELAY_MILLIS,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : TimedBackgroundObserver {

    private val listeners = CopyOnWriteArraySet<LifecycleListener>()

    private var backgrounded = false

    private val backgroundTimer = Runnable {
        backgrounded = true
        listeners.forEach { it.onBackgrounded() }
    }

    override fun onStart(owner: LifecycleOwner) {
        cancelTimer()
        if (backgrounded) {
            backgrounded = false
            listeners.forEach { it.onForegrounded() }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelTimer()
        handler.postDelayed(backgroundTimer, delayMillis)
    }

    override fun cancelTimer() {
        handler.removeCallbacks(backgroundTimer)
    }

    override fun addListener(listener: LifecycleListener): Boolean = listeners.add(listener)

    override fun removeListener(listener: LifecycleListener): Boolean = listeners.remove(listener)

    companion object {
        const val DEFAULT_DELAY_MILLIS = 30_000L
    }
}
