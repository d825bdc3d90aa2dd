/*
 * Moshi-parsed reply carrying a response id, its time as text and the conversations list.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Messages(
    val responseId: String?,
    val responseTime: String?,
    val conversations: List<Conversation>?
)
