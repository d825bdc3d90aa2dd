/*
 * The conversations a history request returns; null when the JSON omits the list.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationHistoryResponse(val conversations: List<Conversation>?)
