/*
 * Turns a live-agent message into a stored conversation item and marks the session as a live-agent
 * chat. handleMessage reads the nested "data" map, builds a reply item from it and inserts it. It
 * then updates the session context with the chat state, the reply's avatar and the task id.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao

class LiveAgentMessageHandler(
    private val conversationItemDao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean =
        type == MessageType.LIVE_AGENT_MESSAGE

    override fun handleMessage(message: Message, type: MessageType) {
        // A message without a map under "data" is dropped, and nothing is stored.
        val msgData = message.data?.get("data")?.let { it as? Map<*, *> } ?: return
        // When no item can be built, the session context is left unchanged too.
        val reply = ConversationItem.liveAgentTextItemFromMessgeData(msgData) ?: return
        conversationItemDao.insert(reply)
        // A missing or non-string taskId clears currentTaskId to null.
        val taskId = msgData["taskId"] as? String
        sessionContextDao.applyUpdate {
            currentChatState = ChatState.LIVE_AGENT_CHAT
            liveAgentAvatar = reply.avatarUrl
            currentTaskId = taskId
        }
    }
}
