/*
 * Stores rich-control messages as conversation items and advances the session's chat state.
 * handleMessage asks the MessageIdentifier for the item type, builds the item from the nested
 * "data" map and sets its live-agent flag. System-error items then take the current conversation
 * id, and unfurling cards are placed after the message they unfurl. After the insert, the session
 * moves from no active chat to virtual-agent chat. It moves from waiting for a live-agent welcome,
 * or from transferring, to waiting for a live agent.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageIdentifier
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao

class RichControlHandler(
    private val conversationItemDao: ConversationItemDao,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao
) : IncomingMessageHandler {
    private fun fixUnfurledMessageSequence(item: ConversationItem) {
        val originalMessageId = (item.data?.get("richControl")
                as? Map<*, *>)?.get("originalMessageId") as? String
        val trailingSequenceId = (item.data?.get("richControl")
                as? Map<*, *>)?.get("originalSequenceId") as? String
        // The order changes only when both ids are present; otherwise the item keeps the sequence
        // it was built with.
        if (originalMessageId != null && trailingSequenceId != null) {
            // Order the unfurled card right after the original message
            item.sequence = trailingSequenceId
            val precedingItem = conversationItemDao.loadById(originalMessageId)
            // For example, an original with localSequence 40 puts the card at 50; if the original
            // is not stored, the card gets 10.
            item.localSequence = (precedingItem?.localSequence ?: 0) + 10
        }
    }

    private fun ConversationItem.setLiveAgentItemFlag() {
        // Input rich controls keep whatever isLiveAgentItem value they already had.
        if (type.isInputRichControl) return
        // A null isAgent counts as false.
        isLiveAgentItem = isAgent == true
    }

    override fun canHandle(type: MessageType): Boolean =
        type.controlType is RichControl

    override fun handleMessage(message: Message, type: MessageType) {
        // The type is identified from the whole message data, while the item is built from the
        // inner "data" map.
        val outputItemType = messageIdentifier.identifyMessage(message.data)
        val msgData = message.data?.get("data")?.let { it as? Map<*, *> } ?: return
        val item = ConversationItem.fromMessageData(msgData, outputItemType)
        item.setLiveAgentItemFlag()
        if (outputItemType == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE) {
            val currentSession = sessionContextDao.get()
            item.conversationId = currentSession.currentConversationId
        }
        if (outputItemType == MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE) {
            fixUnfurledMessageSequence(item)
        }
        conversationItemDao.insert(item)
        sessionContextDao.applyUpdate {
            // For any other state, return@applyUpdate leaves the lambda before assigning, so the
            // state stays as it is.
            currentChatState = when (currentChatState) {
                ChatState.NO_ACTIVE_CHAT -> ChatState.VIRTUAL_AGENT_CHAT
                ChatState.WAITING_FOR_LIVE_AGENT_WELCOME_MESSAGE,
                ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT ->
                    ChatState.WAITING_FOR_LIVE_AGENT
                else -> return@applyUpdate
            }
        }
    }
}
