package com.zennetec.nowchat.chatAgentState

/**
 * Who the user is talking to, as the chat's sub header shows it.
 */
sealed class ChatAgentState {
    object VirtualAgentState : ChatAgentState()

    data class LiveAgentState(
        val avatarPath: String?,
        val name: String?,
        val message: String?
    ) : ChatAgentState()
}
