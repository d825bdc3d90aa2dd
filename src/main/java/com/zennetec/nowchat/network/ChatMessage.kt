package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * A message published to the chat's AMB channel.
 */
@JsonClass(generateAdapter = true)
data class ChatMessage(
    val data: Any,
    val type: String = "consumerTextMessage",
    val source: String = "client"
)
