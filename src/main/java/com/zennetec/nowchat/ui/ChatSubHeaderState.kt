package com.zennetec.nowchat.ui

import com.zennetec.nowchat.chatAgentState.ChatAgentState

/**
 * Internal description of the information shown in the chat subheader.
 */
data class ChatSubHeaderState(
    val networkState: NetworkState,
    val chatAgentState: ChatAgentState
)
