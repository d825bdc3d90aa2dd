/*
 * Defines the live-agent handshake as a pair: the message sent first and a handler per expected
 * reply type. initialMessage builds a StartLiveAgentMessage from the injected session id and the
 * conversation id stored in the session context. handshakeHandlers turns a SWITCH_TO_LIVE_AGENT
 * reply into a state update plus Complete. The two acknowledgement classes are Moshi models with
 * codegen adapters.
 */
package com.zennetec.nowchat.network.handshake

import android.content.res.Resources
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

/**
 * Asks the server to transfer the conversation to a live agent, and completes when the server
 * switches the chat to the live agent queue.
 */
class StartLiveAgentHandshake(private val resources: Resources) : Handshake() {

    /**
     * This is a getter, not a stored value. Each read builds a new message with a fresh messageId
     * and sendTime and reads both ids again, so the injected fields must be set before the first
     * read.
     */
    override val initialMessage: ChatMessage
        get() = ChatMessage(
            StartLiveAgentMessage(
                sessionId = sessionIdProvider.get(),
                conversationId = sessionContextDao.get().currentConversationId
            )
        )

    /**
     * The lambda reads sessionContextDao only when it runs, so building this map in the
     * constructor, before field injection, never touches an unset field. The incoming message
     * itself is ignored; only its type selects the handler.
     */
    override val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus?> = mapOf(
        MessageType.SWITCH_TO_LIVE_AGENT to { _ ->
            sessionContextDao.applyUpdate { currentChatState = ChatState.WAITING_FOR_LIVE_AGENT }
            HandshakeStatus.Complete
        }
    )

    @JsonClass(generateAdapter = true)
    data class StartLiveAgentMessage(
        val sessionId: String? = null,
        val conversationId: String? = null,
        val messageId: String = UUID.randomUUID().toString(),
        val direction: String = "inbound",
        val sendTime: Long = Date().time,
        val richControl: Map<String, Any>? = mapOf(
            "value" to "startLiveAgent",
            "uiType" to "ContextualAction",
            "model" to mapOf("type" to "task")
        )
    )

    @JsonClass(generateAdapter = true)
    data class ContactSupportAcknowledgementMessage(
        val receiveTime: Long? = null,
        @Json(name = "@class") val actionClass: String? = null,
        val isAgent: Boolean = false,
        val conversationId: String? = null,
        val messageId: String? = null,
        val links: List<String>? = null,
        val taskId: String? = null,
        val direction: String? = null,
        val sendTime: Long? = null,
        val sessionId: String? = null,
        val actionMessage: ContactSupportAcknowledgementMessageActionMessageData
    )

    @JsonClass(generateAdapter = true)
    data class ContactSupportAcknowledgementMessageActionMessageData(
        val chatStage: String?,
        val topicId: String? = null,
        val systemActionName: String? = null,
        val type: String? = null,
        val ready: Boolean = false
    )
}
