package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SyncState
import com.squareup.moshi.JsonClass

/**
 * The conversation as the chat screen shows it.
 */
@JsonClass(generateAdapter = true)
data class ConversationState(
    val allConversationItems: List<ConversationItem>,
    val allConversations: List<Conversation>,
    val currentChatState: ChatState,
    val historySyncState: SyncState,
    val lastUpdated: Long
)
