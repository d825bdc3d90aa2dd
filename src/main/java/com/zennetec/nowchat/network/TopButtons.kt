package com.zennetec.nowchat.network


/**
 * The server's top actions: "be right back" (a new conversation) and cancel topic.
 */
data class TopButtons(
    val newConversation: TopButtonConfig?,
    val cancelTopic: TopButtonConfig?
)
