/*
 * Keeps conversations in the local database and derives session state from the newest conversation
 * data. getAll and saveConversations pass straight through to the conversation DAO.
 * updateConversationState writes two things into the session context: the chat state, taken from
 * the last conversation, and the current conversation and task ids, taken from the last
 * conversation item.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationDao
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationStatus
import com.zennetec.nowchat.repo.SessionContextDao

class ConversationRepository(
    private val sessionContextDao: SessionContextDao,
    private val conversationDao: ConversationDao,
) {
    fun getAll(): List<Conversation> = conversationDao.getAll()

    /**
     * Returns null without touching the database when given null; otherwise inserts the whole list
     * and returns the insert's result.
     */
    fun saveConversations(conversations: List<Conversation>?): Unit? {
        return conversations?.let {
            conversationDao.insertList(it)
        }
    }

    /**
     * The two updates are separate session writes, and each reads only the last element of its
     * list. An empty list leaves its part of the session unchanged.
     */
    fun updateConversationState(conversations: List<Conversation>, conversationItems: List<ConversationItem>) {
        updateCurrentChatState(conversations)
        updateConversationId(conversationItems)
    }

    private fun updateConversationId(list: List<ConversationItem>) {
        val lastConversationItem = list.lastOrNull() ?: return
        sessionContextDao.applyUpdate {
            currentConversationId = lastConversationItem.conversationId
            currentTaskId = lastConversationItem.taskId
        }
    }

    private fun updateCurrentChatState(list: List<Conversation>) {
        val newConversation = list.lastOrNull() ?: return

        // A device type that cannot resume conversations is checked before status. So a
        // non-resumable conversation in LIVE_AGENT_IN_PROGRESS still maps to VIRTUAL_AGENT_CHAT.
        val newState = when {
            !newConversation.deviceType.isConversationResumable -> {
                ChatState.VIRTUAL_AGENT_CHAT
            }
            newConversation.status == ConversationStatus.AUTO_PILOT || newConversation.status == ConversationStatus.LIVE_AGENT_IN_PROGRESS -> {
                newConversation.messages?.let { messages ->
                    // Any message sent by an agent means a live agent has joined; its avatar is stored when present.
                    var hasAgentMessage = false
                    // isAgent must equal the Boolean true. Every agent message with a string
                    // avatar writes it, so the last one in the list wins. Example:
                    // [{isAgent=false}, {isAgent=true, sender={avatarPath="a.png"}}] stores
                    // "a.png" and yields LIVE_AGENT_CHAT.
                    messages.forEach { message ->
                        if (message["isAgent"] == true) {
                            ((message["sender"] as? Map<*, *>)?.get("avatarPath") as? String)?.let { avatar ->
                                sessionContextDao.applyUpdate { liveAgentAvatar = avatar }
                            }
                            hasAgentMessage = true
                        }
                    }
                    if (hasAgentMessage) {
                        ChatState.LIVE_AGENT_CHAT
                    } else {
                        // Covers messages with no agent entry; a null message list lands on the
                        // same state through the elvis below.
                        ChatState.WAITING_FOR_LIVE_AGENT
                    }
                } ?: ChatState.WAITING_FOR_LIVE_AGENT
            }
            else -> ChatState.VIRTUAL_AGENT_CHAT
        }
        // Written in its own update, after any avatar writes made while scanning messages.
        sessionContextDao.applyUpdate { currentChatState = newState }
    }

}
