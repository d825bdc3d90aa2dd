package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * The server's top actions: "be right back" (a new conversation) and cancel topic.
 */
@JsonClass(generateAdapter = true)
data class TopButtons(
    val newConversation: TopButtonConfig?,
    val cancelTopic: TopButtonConfig?
)
