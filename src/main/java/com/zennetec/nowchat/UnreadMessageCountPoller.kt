package com.zennetec.nowchat

import android.os.Handler
import com.zennetec.nowchat.repo.UnreadMessageCountRepo
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Polls the unread message count while the host app listens for it, every [intervalMillis], and
 * hands each count to the listener on the handler's thread.
 */
@NowChatScope
class UnreadMessageCountPoller(
    private val unreadMessageCountRepo: UnreadMessageCountRepo,
    private val handler: Handler
) {
    private var listener: ((Int) -> Unit)? = null
    private var intervalMillis: Long = DEFAULT_INTERVAL_MILLIS
    private var request: Disposable? = null

    private val pollRunnable = object : Runnable {
        override fun run() {
            poll()
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun isPolling(): Boolean = listener != null

    fun startPolling(intervalMillis: Long = DEFAULT_INTERVAL_MILLIS, onCount: (Int) -> Unit) {
        stopPolling()
        this.intervalMillis = intervalMillis
        listener = onCount
        handler.post(pollRunnable)
    }

    fun stopPolling() {
        handler.removeCallbacks(pollRunnable)
        request?.dispose()
        listener = null
    }

    /**
     * Polls now, outside the schedule, when a listener is set.
     */
    fun pollImmediate() {
        if (isPolling()) handler.post { poll() }
    }

    private fun poll() {
        request?.dispose()
        request = unreadMessageCountRepo.fetchUnreadMessageCount().subscribe(
            { count -> handler.post { listener?.invoke(count) } },
            { NowChatLog.e("Unable to fetch the unread message count: ${it.message}") }
        )
    }

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 60_000L
    }
}
