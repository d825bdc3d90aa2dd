/*
 * Request for conversation options, with an offset, a limit that defaults to 0 and a search text;
 * every other field is required.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationOptionsRequest(
    val conversationId: String,
    val offset: Int,
    val limit: Int = 0,
    val searchText: String
)
