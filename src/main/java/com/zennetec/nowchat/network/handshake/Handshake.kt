/*
 * Base for a handshake carried over an AMB channel. Subclasses supply the first message and a
 * handler per message type. The lateinit dependencies must be assigned before handshakeCompletable
 * is subscribed. Subscribing resolves the channel id on the io scheduler, listens to that channel
 * and publishes the initial message. Only messages whose type has a handler, or that are system
 * errors, reach handleMessage. The stream completes when handleMessage reports Complete and fails
 * when a system error arrives.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.MessageIdentifier
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.schedulers.Schedulers as IoSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

@Suppress("ComplexMethod", "NestedBlockDepth")
abstract class Handshake {

    /**
     * The keys also decide which incoming messages are let through. A handler returning null
     * counts as Complete.
     */
    abstract val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus?>
    abstract val initialMessage: ChatMessage

    lateinit var ambClient: AMBClient
    protected lateinit var channelIdProvider: Provider<String>
    protected lateinit var sessionIdProvider: Provider<String>
    protected lateinit var messageIdentifier: MessageIdentifier
    protected lateinit var chatServiceProvider: Provider<ChatService>
    protected lateinit var sessionContextDao: SessionContextDao

    /**
     * A new chain is built on each access, so every subscription re-reads the channel id and
     * publishes initialMessage again.
     */
    val handshakeCompletable: Completable
        get() = Single.fromCallable {
            channelIdProvider.get()
        }
            .flatMapObservable {
                ambClient.getChannelObservable(it)
            }.doOnSubscribe {
                publishMessage(initialMessage)
            }.subscribeOn(IoSchedulers.io())
            .filter { isExpectedMessageOrError(it) }
            .takeUntil {
                // takeUntil passes through the message that returned Complete and then completes.
                // A Throwable from handleMessage terminates the Completable with that error.
                handleMessage(it) == HandshakeStatus.Complete
            }.ignoreElements()

    @Suppress("DEPRECATION")
    @Throws(Throwable::class)
    private fun handleMessage(wrapper: AMBClient.MessageWrapper): HandshakeStatus {
        val messageType: MessageType = messageIdentifier.identifyMessage(wrapper.message.data)

        when (messageType) {
            MessageType.SYSTEM_ERROR_CONTROL_MESSAGE -> {
                // Reads data.richControl.uiMetadata.error.message inside the message's data map,
                // giving null if any step is missing or not the expected type.
                val data = getNestedValue(wrapper.message.data, arrayOf("data", "richControl", "uiMetadata", "error", "message"))
                val cause = getNestedValue(wrapper.message.data, arrayOf("data", "richControl", "uiMetadata", "error", "cause"))

                if (cause != null) {
                    NowChatLog.i("SystemError received with cause: $cause; message: $data")
                }

                throw Throwable("System error received during handshake. Completing with error. Error message: $data")
            }
            else -> {
                handshakeHandlers[messageType]?.invoke(wrapper.message)?.let {
                    return it
                }
            }
        }

        // No handler for this type, or the handler gave no status: treat the handshake as complete
        return HandshakeStatus.Complete
    }

    // Follows the nested maps along the path and returns the last key's value if it is a String
    private fun getNestedValue(data: Map<*, *>?, path: Array<String>): String? {
        var current: Map<*, *>? = data ?: return null
        // For a five-key path, this descends through the first four keys. Any step that is not a
        // map leaves current null, so the result is null.
        for (key in path.dropLast(1)) {
            current = current?.get(key) as? Map<*, *>
        }
        return current?.get(path.last()) as? String
    }

    private fun isExpectedMessageOrError(wrapper: AMBClient.MessageWrapper): Boolean {
        val type = messageIdentifier.identifyMessage(wrapper.message.data)
        // Messages of any other type are dropped before handleMessage and cannot complete or fail
        // the handshake.
        return handshakeHandlers.containsKey(type) || type == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE
    }

    protected fun publishMessage(chatMessage: ChatMessage) {
        // The publish is started here and not awaited. The handshake's outcome depends only on the
        // messages that arrive on the channel.
        ambClient.publish(channelIdProvider.get(), chatMessage).subscribe()
    }
}
