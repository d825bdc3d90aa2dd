/*
 * An update that, when run against a session context, sets its current chat state to the captured
 * value.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SessionContext

internal class ChatStateUpdate(
    private val state: ChatState
): (SessionContext) -> Unit {
    override fun invoke(applyUpdate: SessionContext) {
        applyUpdate.currentChatState = state
    }
}
