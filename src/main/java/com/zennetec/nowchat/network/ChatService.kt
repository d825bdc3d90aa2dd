/*
 * Sets up a chat session and the messaging-channel connection that feeds incoming messages to a
 * dispatcher. establishUserSession either reuses the cached start-session data or fetches it, then
 * stores it through handleStartSessionInformation. Assigning startSessionInformation also seeds
 * the chat repository. connectToAmb checks the stored connection state, then connects, listens,
 * subscribes to the chat channel and the support queue channel, and only after all of that records
 * CONNECTED. disconnectFromAMB undoes these steps, swallowing each step's errors. One field holds
 * the listener subscription, so a new listen replaces the old one.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.PlatformRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.getStackTrackString
import com.zennetec.nowchat.utilities.retryIfAuthTokenExpired
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider

/*
    Service class that handles establishment of user session and receiving amb messages
 */
@NowChatScope
class ChatService constructor(
    private val platformRepo: Lazy<PlatformRepo>,
    private val ambClient: Lazy<AMBClient>,
    private val incomingMessageDispatcher: IncomingMessageDispatcher,
    private val sessionInformation: SessionInformationDao,
    private val brandingSettings: BrandingSettingsDao,
    private val sessionContextDao: SessionContextDao,
    val channelIdProvider: Provider<String?>,
    private val contactSupportManager: ContactSupportManager,
    private val disableBrandingSettings: Boolean,
    private val chatRepo: ChatRepo,
    private val messageSyncService: MessageSyncService
) {
    /**
     * Holds the active channel listener. listenToAMBChannel disposes it before replacing it, and
     * disconnectFromAMB disposes it during teardown.
     */
    private var ambChatChannelDisposable: Disposable? = null
    /**
     * A non-null value initializes chatRepo with its session id, conversations and conversation
     * id. Assigning null only logs and returns.
     */
    var startSessionInformation: StartSessionInformation? = null
        set(value) {
            field = value
            NowChatLog.v(
                "StartSessionInformation null? " +
                        "${value == null} Model type: ${value?.modelType}"
            )
            if (value == null) return

            // Uses a plain let rather than ?.let, so initializeChatRepo runs even when messages or
            // conversations is null, and it then receives null.
            value.messages?.conversations.let {
                chatRepo.initializeChatRepo(
                    value.sessionId,
                    it,
                    value.conversationId
                )
            }
        }

    /*
        Fetches Start Session information - channelId, sessionId
     */
    fun establishUserSession(forceNewSession: Boolean = false): Completable {
        // Deferred so that startSessionInformation is read when the Completable is subscribed, not
        // when it is built.
        return Completable.defer {
            // A cached value is stored again unless forceNewSession is true. If forceNewSession is
            // true, or nothing is cached, a fresh start session is fetched.
            startSessionInformation.also {
                NowChatLog.d("About to establish user session; startSessionInformation null? ${it == null}")
            }?.takeUnless { forceNewSession }?.let {
                handleStartSessionInformation(it)
            } ?: run {
                platformRepo.get().fetchStartSession().flatMapCompletable { startSession ->
                    startSessionInformation = startSession
                    NowChatLog.d("NowChat: New startSessionInformation received with channelId ${startSession.channelId}")
                    handleStartSessionInformation(startSession)
                }
            }
        }
    }

    fun getBrandingSettings(): Completable {
        return Completable.defer {
            // Branding is skipped when it is disabled or already stored, so the network fetch runs
            // only while nothing is stored.
            if (disableBrandingSettings || brandingSettings.get() != null) {
                return@defer Completable.complete()
            }

            platformRepo.get().getBrandingSettings().doOnSuccess {
                brandingSettings.insert(it)
            }.ignoreElement()
        }
    }

    /**
     * Inserts the given session, or deletes all session information when it is null.
     */
    internal fun handleStartSessionInformation(startSession: StartSessionInformation?): Completable {
        return Completable.fromAction {
            startSession?.let {
                sessionInformation.insert(it)
            } ?: sessionInformation.deleteAll()
        }
    }

    internal fun listenToAMBChannel() {
        val channel = channelIdProvider.get()
        NowChatLog.i("NowChat: Starting listening to amb channel $channel")

        // When this runs inside connectToAmb's fromAction, the throwable becomes that
        // Completable's error and stops the chain.
        if (channel == null || channel.isBlank()) throw Throwable("Channel null or blank")

        // Disposing the earlier listener first keeps two subscriptions from dispatching the same
        // messages.
        ambChatChannelDisposable?.dispose()
        // Only messages the dispatcher accepts pass the filter. An error is logged and ends this
        // subscription.
        ambChatChannelDisposable = ambClient.get().getChannelObservable(channel).filter {
            incomingMessageDispatcher.canHandleMessage(it.message)
        }.subscribe(
            {
                NowChatLog.d("AMB_CHAT: $it")
                incomingMessageDispatcher.dispatchMessage(it.message)
            },
            { NowChatLog.e("AMB_ERROR: $it") }
        )
    }

    internal fun subscribeToAMB() {
        val channel = channelIdProvider.get()
        if (channel == null || channel.isBlank()) throw Throwable("No channelId found")
        NowChatLog.i("NowChat: Subscribing to $channel")
        ambClient.get().subscribe(channel)
    }

    fun connectToAmb(): Completable {
        // The session context is read at subscription time. Any state other than CONNECTED leads
        // to a full connect.
        return Single.fromCallable { sessionContextDao.get() }.flatMapCompletable {
            if (it.ambState == AMBConnectionState.CONNECTED) {
                NowChatLog.i("NowChat: Already connected to AMB, not reconnecting")
                return@flatMapCompletable Completable.complete()
            }
            NowChatLog.i("NowChat: Connecting to amb")
            // The steps run strictly in order. A failure at any step ends the chain before the
            // state becomes CONNECTED, so a later call starts again from connect.
            ambClient.get().connect()
                .andThen(Completable.fromAction(this::listenToAMBChannel))
                .andThen(Completable.fromAction(this::subscribeToAMB))
                .andThen(
                    Completable.fromAction(contactSupportManager::subscribeToSupportQueueChannel)
                ).andThen(Completable.fromAction {
                    sessionContextDao.applyUpdate {
                        ambState = AMBConnectionState.CONNECTED
                    }
                })
        }
    }

    fun disconnectFromAMB(): Completable {
        // The channel is captured when this method is called. The provider fallback is read only
        // at subscription time.
        val channel = startSessionInformation?.channelId
        return Completable.defer {
            val chatChannel = channel ?: channelIdProvider.get()
            if (chatChannel == null) {
                NowChatLog.i("NowChat: Null channel id")
                Completable.complete()
            } else {
                NowChatLog.i("NowChat: Disconnecting from amb channel $chatChannel")
                ambClient.get().unsubscribe(chatChannel)
            }
        }
            .onErrorComplete()
            .andThen(contactSupportManager.disconnect().onErrorComplete())
            .andThen(
                Completable.fromCallable {
                    ambChatChannelDisposable?.dispose()
                }.onErrorComplete()
            )
            .andThen(ambClient.get().disconnect().onErrorComplete())
            .doOnComplete {
                NowChatLog.d("NowChat: Successfully disconnected from AMB")
            }
            .doOnError {
                NowChatLog.e("NowChat: Error disconnecting\n${it.getStackTrackString()}")
            }
    }

    fun getChatSupportQueue(
        conversationId: String,
        supportQueueId: String
    ): Single<SupportQueueResult> {
        return platformRepo.get().getSupportQueue(conversationId, supportQueueId)
    }

    fun getStartSessionRequest(): StartSessionRequest {
        return platformRepo.get().getStartSessionRequest()
    }

    fun shouldConnectToAmb(): Boolean {
        // Returns true for every state except NOT_CONNECTED, including CONNECTED itself.
        return sessionContextDao.get().ambState != AMBConnectionState.NOT_CONNECTED
    }

    fun syncMessages(): Completable {
        return messageSyncService.syncMessages().retryIfAuthTokenExpired()
    }

}
