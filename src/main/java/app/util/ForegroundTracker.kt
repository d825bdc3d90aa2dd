/*
 * Tracks whether the app is in the foreground using activity lifecycle callbacks. Each resume
 * cancels any pending timer and marks the app as foreground at once. Each pause starts a timer
 * that clears the flag after LIMIT seconds, so switching between activities (a pause followed
 * quickly by a resume) does not register as going to the background.
 */
package app.util

import timber.log.Timber
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Timer
import java.util.TimerTask

class ForegroundTracker(application: Application, private val timerProvider: TimerProvider) {
    /**
     * Starts false, so the app reads as backgrounded until the first activity resumes.
     */
    var inForeground = false
        private set
    private var timer: Timer? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                startBackgroundTimer()
            }

            override fun onActivityResumed(activity: Activity) {
                stopBackgroundTimer()
            }

            override fun onActivityCreated(activity: Activity, sis: Bundle?) { // Empty.
            }

            override fun onActivityDestroyed(activity: Activity) { // Empty.
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { // Empty.
            }

            override fun onActivityStarted(activity: Activity) { // Empty.
            }

            override fun onActivityStopped(activity: Activity) { // Empty.
            }
        })
    }

    private fun startBackgroundTimer() {
        Timber.v("No activities in foreground - considered backgrounded in " + LIMIT + " seconds")
        // If the provider returns null, no background transition is scheduled for this pause.
        timer = timerProvider.get()
        if (timer != null) {
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    Timber.d("Application no longer in foreground")
                    // Runs on the timer's thread, not the main thread.
                    inForeground = false
                }
            }, (LIMIT * 1000).toLong())
        }
    }

    private fun stopBackgroundTimer() {
        timer?.cancel()
        timer = null
        inForeground = true
        Timber.v("Activity is in foreground")
    }

    companion object {
        // seconds after the last pause before the app counts as backgrounded
        private const val LIMIT = 2
    }
}
