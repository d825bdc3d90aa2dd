/*
 * Holds four field-injected dependencies and exposes one Completable. The publish runs first, and
 * the update to the stored session context is chained after it, so local state changes only once
 * the server call completes.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Cancels the running topic: tells the server over the chat's channel and ends the chat state.
 */
class TopicCancel @Inject constructor() {
    @Inject
    lateinit var sessionContextDao: SessionContextDao

    @Inject
    lateinit var sessionIdProvider: Provider<String>

    @Inject
    lateinit var ambClient: AMBClient

    @Inject
    lateinit var channelIdProvider: Provider<String>

    /**
     * defer builds the message at subscription, so the ids are read then, not when cancelTopic is
     * called. If the publish fails, andThen skips the state reset.
     */
    fun cancelTopic(): Completable = Completable.defer {
        val message = CancelTopicMessage(
            sessionId = sessionIdProvider.get(),
            conversationId = sessionContextDao.get().currentConversationId
        )
        ambClient.publish(channelIdProvider.get(), ChatMessage(message))
    }.andThen(Completable.fromAction {
        sessionContextDao.applyUpdate {
            currentChatState = ChatState.NO_ACTIVE_CHAT
            currentConversationId = null
        }
    })
}
