package com.zennetec.nowchat.ui.menu

import com.zennetec.nowchat.repo.ConversationItemDao

/**
 * The text of the selected messages, in the conversation's order, one per line.
 */
class ClipboardConversationStringBuilder(private val conversationItemDao: ConversationItemDao) {
    suspend fun buildString(selectedMessages: Map<FeedbackId, FeedbackItem>): String {
        val items = selectedMessages.values
        val order = conversationItemDao.getOrder(items.mapNotNull { it.messageId }.distinct())
        return items.sortedWith(compareBy({ order.indexOf(it.messageId) }, { it.feedbackId }))
            .mapNotNull { it.stringRepresentation }
            .joinToString("\n")
    }
}
