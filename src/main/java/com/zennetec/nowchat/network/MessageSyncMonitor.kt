/*
 * MessageSyncMonitor runs chatService.syncMessages repeatedly on a daemon Timer, one sync at a
 * time. Each TimerTask schedules the next task only from doFinally, after its own sync has
 * finished or failed. startMonitoring and stopMonitoring are synchronized on the instance, and
 * doFinally takes the same lock before it reschedules. The generation counter stops a sync that is
 * still running across a stop from restarting the chain.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.into
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import java.util.Timer
import java.util.TimerTask
import io.reactivex.rxjava3.kotlin.subscribeBy as d

class MessageSyncMonitor(
    private val chatService: ChatService
) {

    private var isRunning = false
    private var generation = 0
    private var syncTimer: Timer? = null
    private var compositeDisposable: b = b()

    @Synchronized
    fun startMonitoring() {
        // A non-null timer means a chain is already running, so a repeated start does not create a
        // second one.
        if (syncTimer != null) return

        NowChatLog.d("Timer started")
        isRunning = true
        startTimer()
    }

    @Synchronized
    fun stopMonitoring() {
        NowChatLog.d("Stopping sync monitoring")
        isRunning = false
        // A task in flight keeps the generation it captured. After this increment its doFinally
        // sees a mismatch and does not reschedule, even if startMonitoring has set isRunning back
        // to true in the meantime.
        generation++
        syncTimer?.cancel()
        syncTimer?.purge()
        syncTimer = null
        compositeDisposable.clear()
    }

    private fun startTimer() {
        // When called from doFinally, the existing timer and its thread are reused. Timer(true)
        // runs on a daemon thread.
        val timer = syncTimer ?: Timer(true)
        // The interval is read again on every scheduling, so a changed frequency applies to the
        // next run. For example, null session information gives a 30000 ms delay.
        val interval = chatService.startSessionInformation?.syncReadStatusFrequency ?: 30000L
        timer.schedule(syncTimerTask(), interval)
        syncTimer = timer
    }

    private fun syncTimerTask(): TimerTask {
        // This snapshot is compared with the live generation in doFinally.
        val gen = generation
        return object : TimerTask() {
            override fun run() {
                // The previous sync has finished before this run, so only completed subscriptions are dropped.
                compositeDisposable.clear()
                chatService.syncMessages()
                    .doFinally {
                        // Schedule the next sync while monitoring is still active
                        synchronized(this@MessageSyncMonitor) {
                            if (isRunning && gen == generation) startTimer()
                        }
                    }
                    .d(
                        { error ->
                            NowChatLog.e("Failed to sync messages: $error")
                        },
                        {
                            NowChatLog.d("Successfully synced messages")
                        }
                    )
                    .into(compositeDisposable)
            }
        }
    }

}
