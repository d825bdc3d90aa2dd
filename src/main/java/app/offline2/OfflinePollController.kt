/*
 * Runs a repeating poll on the main thread while the app is in the foreground. It listens to
 * TimedBackgroundObserver, which delivers events only after register, starting polling on
 * onForegrounded and stopping it on onBackgrounded. Each run fetches the incremental cache if the
 * repository says one is due. It then reposts itself after the repository's poll interval, unless
 * polling has been stopped.
 */
package app.offline2

import android.os.Handler
import android.os.Looper
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import javax.inject.Provider
import logging.Logger

class OfflinePollController(backgroundLifecycleObserver: TimedBackgroundObserver, offlineRepositoryProvider: Provider<OfflineRepository>) :
    LifecycleListener {

    private val backgroundObserver: TimedBackgroundObserver
    private val offlineRepositoryProvider: Provider<OfflineRepository>
    private var handler: Handler
    private val pollTask: PollTask

    init {
        this.backgroundObserver = backgroundLifecycleObserver
        this.offlineRepositoryProvider = offlineRepositoryProvider
        this.handler = Handler(Looper.getMainLooper())
        this.pollTask = PollTask()
    }

    public fun getOfflineRepositoryProvider(): Provider<OfflineRepository> {
        return offlineRepositoryProvider
    }

    public fun register() {
        backgroundObserver.addListener(this)
    }

    public override fun onBackgrounded() {
        Logger.debug("onBackgrounded")
        stopPolling()
    }

    public fun startPolling() {
        // Removing any pending run first keeps a single chain of posts, so repeated foreground
        // events do not start parallel polls.
        handler.removeCallbacks(pollTask)
        pollTask.setRepost(true)
        handler.post(pollTask)
    }

    public fun stopPolling() {
        // Clearing the flag also stops a run that is already underway from posting the next one.
        pollTask.setRepost(false)
        handler.removeCallbacks(pollTask)
    }

    public fun unregister() {
        stopPolling()
        handler.removeCallbacks(pollTask)
        backgroundObserver.removeListener(this)
    }

    public override fun onForegrounded() {
        Logger.debug("onForegrounded")
        startPolling()
    }

    private inner class PollTask() : Runnable {

        private var shouldRepost: Boolean = true

        public override fun run() {
            val offlineRepository = getOfflineRepositoryProvider().get()
            Logger.debug("running offline payload fetch poll task")
            if (offlineRepository.isIncrementalFetchDue()) {
                Logger.debug("incremental cache fetch task")
                offlineRepository.fetchIncrementalCache()
            }
            if (this.shouldRepost) {
                // The interval is read fresh on each run; for example, 60 seconds gives a delay of
                // 60000 ms.
                handler.postDelayed(pollTask, offlineRepository.getPollIntervalSeconds() * 1000L)
            } else {
                Logger.debug("not posting incremental poll task again")
            }
        }

        fun setRepost(repost: Boolean) {
            this.shouldRepost = repost
        }
    }
}
