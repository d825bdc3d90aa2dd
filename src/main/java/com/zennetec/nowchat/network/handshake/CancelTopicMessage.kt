/*
 * Moshi-serializable chat message. Its defaults supply a fresh random message id, an inbound
 * direction, the current time in milliseconds, and a contextual-action rich control whose value is
 * cancelTopic.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CancelTopicMessage(
    val sessionId: String? = null,
    val conversationId: String? = null,
    val messageId: String = UUID.randomUUID().toString(),
    val direction: String = "inbound",
    val sendTime: Long = Date().time,
    val richControl: Map<String, Any>? = mapOf(
        "value" to "cancelTopic",
        "uiType" to "ContextualAction",
        "model" to mapOf("type" to "task")
    )
)
