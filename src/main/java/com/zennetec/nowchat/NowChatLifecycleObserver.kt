/*
 * Watches the host app's start and stop events to pause and resume chat work. On stop it
 * unregisters network change events, stops the message sync monitor, starts a message sync, and
 * arms a timer that disconnects from AMB after 30 seconds and marks the host as backgrounded. On
 * start it cancels any pending timer and, only if that timer already fired, re-establishes the
 * user session and syncs messages. The timer thread and the lifecycle callbacks share
 * backgroundTimer and hostBackgrounded, guarded by locking on this observer. Each handler does
 * nothing when NowChat.nowChat is null.
 */
package com.zennetec.nowchat

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.defaultSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

class NowChatLifecycleObserver : LifecycleObserver {
    /**
     * The timer armed by the latest onStop, or null once onStart has cleared it.
     */
    @Volatile
    private var backgroundTimer: Timer? = null

    /**
     * Indicates whether the host app has been backgrounded for an appreciable time.
     */
    @Volatile
    var hostBackgrounded = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("App Lifecycle Starting")
        nowChat.networkChangeHandler?.get()?.registerForNetworkChangeEvents()
        nowChat.messageSyncMonitor?.startMonitoring()

        // Locks on the observer so the timer task cannot mark the host backgrounded between the
        // cancel and the flag check.
        synchronized(this) {
            backgroundTimer?.cancel()
            backgroundTimer = null
            // True only if the 30-second task ran, so a brief stop and start skips the session
            // refresh.
            if (hostBackgrounded) {
                refreshChat()
                hostBackgrounded = false
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("App Lifecycle Stopping")
        nowChat.networkChangeHandler?.get()?.unregisterFromNetworkChangeEvents()
        nowChat.messageSyncMonitor?.stopMonitoring()

        // The sync result is only logged, and an error does not stop the timer from being armed.
        nowChat.chatService?.get()?.syncMessages()
            ?.defaultSchedulers()
            ?.let {
                it.subscribeBy({
                    NowChatLog.e("Error syncing messages while backgrounding")
                }, {
                    NowChatLog.d("Synced messages while backgrounding")
                })
            }

        // A daemon timer, so its thread does not keep the process alive.
        val timer = Timer(true)
        timer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(this@NowChatLifecycleObserver) {
                    // Exits if onStart has cleared or replaced this timer, so a task already under
                    // way when its timer was cancelled changes nothing.
                    if (backgroundTimer !== timer) return
                    disconnectFromAMB()
                    hostBackgrounded = true
                }
            }
        }, SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED * 1000)
        // The task above compares itself against this field, so the field must refer to this timer
        // for the disconnect to happen.
        backgroundTimer = timer
    }

    @SuppressLint("CheckResult")
    private fun disconnectFromAMB() {
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("SnowChat AMB: Disconnecting from amb due to app backgrounding")
        nowChat.chatService?.get()
            ?.disconnectFromAMB()
            ?.observeOn(Schedulers.io())
            ?.subscribe({
                NowChatLog.d("AMB disconnected due to backgrounding")
            }, {
                RxUtils.handleError(it)
            })
    }

    @SuppressLint("CheckResult")
    private fun refreshChat() {
        // The session is re-established before messages are synced, because andThen only
        // subscribes to the sync after the session Completable finishes.
        val nowChat = NowChat.nowChat ?: return
        NowChatLog.d("SnowChat AMB: Reconnecting to amb and updating conversation due to app foregrounding")
        // Get Current Instance Session
        nowChat.establishUserSession(false, true)
            .andThen(nowChat.chatService.get().syncMessages())
            .observeOn(Schedulers.io())
            .subscribe(
                { NowChatLog.d("NowChat: Successfully refreshed session") },
                { NowChatLog.e("NowChat: Failed to refreshSession session : ${it.message}") }
            )
    }

    companion object {
        /**
         * Multiplied by 1000 when scheduling, so the delay is 30,000 ms.
         */
        private const val SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED = 30L
    }
}
