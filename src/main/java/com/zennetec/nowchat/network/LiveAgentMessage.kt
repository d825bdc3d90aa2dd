/*
 * A live agent message. The ids, text and sendTime are required when parsing; direction defaults
 * to inbound, deviceType to Android and richControl to null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAgentMessage(
    val messageId: String,
    val taskId: String,
    val sessionId: String,
    val conversationId: String,
    val text: String,
    val sendTime: Long,
    val direction: String = "inbound",
    val deviceType: String = "Android",
    val richControl: RichControl? = null
)
