package com.zennetec.nowchat.amb

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The chat's live channel (AMB): connects once, keeps long polling on [ambScheduler] and hands
 * every message to the observers of its channel. A failed poll marks the connection lost in the
 * session context; the next connect starts over with a new handshake and the same subscriptions.
 */
@NowChatScope
class AMBClient(
    private val bayeuxClientProvider: BayeuxClientProvider,
    private val nowChat: NowChat,
    private val sessionContextDao: SessionContextDao,
    private val ambScheduler: Scheduler
) {
    data class MessageWrapper(val channel: String, val message: Message)

    private val messages = PublishSubject.create<MessageWrapper>()
    private val subscriptions = CopyOnWriteArraySet<String>()

    @Volatile
    private var client: BayeuxClient? = null
    private var pollLoop: Disposable? = null

    fun getChannelObservable(channel: String): Observable<MessageWrapper> =
        messages.filter { it.channel == channel }

    /**
     * Handshakes (when not connected yet) and starts the long poll.
     */
    fun connect(): Completable = Completable.fromAction {
        if (client?.isHandshaken == true) return@fromAction
        sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTING }
        val newClient = bayeuxClientProvider.get()
        try {
            newClient.handshake()
            subscriptions.forEach { newClient.subscribe(it) }
        } catch (e: IOException) {
            sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }
            throw e
        }
        client = newClient
        startPolling(newClient)
    }.subscribeOn(ambScheduler)

    /**
     * Subscribes to [channel] now when connected, else at the next connect.
     */
    fun subscribe(channel: String) {
        subscriptions.add(channel)
        val current = client ?: return
        ambScheduler.scheduleDirect {
            try {
                current.subscribe(channel)
            } catch (e: IOException) {
                NowChatLog.e("AMB: unable to subscribe to $channel: ${e.message}")
            }
        }
    }

    fun unsubscribe(channel: String): Completable = Completable.fromAction {
        subscriptions.remove(channel)
        client?.unsubscribe(channel)
    }

    fun publish(channel: String, chatMessage: ChatMessage): Completable = Completable.fromAction {
        val current = client ?: throw IOException("AMB is not connected")
        current.publish(channel, chatMessage)
    }.subscribeOn(ambScheduler)

    fun disconnect(): Completable = Completable.fromAction {
        pollLoop?.dispose()
        pollLoop = null
        val current = client
        client = null
        try {
            current?.disconnect()
        } finally {
            sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }
        }
    }

    private fun startPolling(bayeuxClient: BayeuxClient) {
        pollLoop?.dispose()
        pollLoop = Observable.fromCallable { bayeuxClient.connect() }
            .repeatUntil { client !== bayeuxClient }
            .subscribeOn(ambScheduler)
            .subscribe(
                { received ->
                    received.forEach { message ->
                        message.channel?.let { messages.onNext(MessageWrapper(it, message)) }
                    }
                },
                { error ->
                    NowChatLog.e("AMB: connection lost: ${error.message}")
                    if (client === bayeuxClient) client = null
                    sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }
                }
            )
    }
}
