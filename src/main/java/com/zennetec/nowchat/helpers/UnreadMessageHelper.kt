package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider

/**
 * Finds where the messages that the user has not read yet begin: right after the message that
 * the session names as the last one read, when newer messages follow it.
 */
class UnreadMessageHelper(
    private val sessionInformationDao: SessionInformationDao,
    private val displayOrientationProvider: DisplayOrientationProvider
) {

    /**
     * True when the item at [index] is the last read message and newer ones follow.
     */
    fun isUnreadMessageBoundary(index: Int, items: List<ConversationItem>): Boolean {
        val lastRead = sessionInformationDao.get()?.lastReadMessageId ?: return false
        return items[index].messageId == lastRead && index < items.lastIndex
    }

    /**
     * True when the conversation that starts after [index] holds unread messages only: the last
     * read message lies before it.
     */
    fun isUnreadNewConversationBoundary(index: Int, items: List<ConversationItem>): Boolean {
        val lastRead = sessionInformationDao.get()?.lastReadMessageId ?: return false
        val lastReadIndex = items.indexOfFirst { it.messageId == lastRead }
        return lastReadIndex in 0 until index && index < items.lastIndex
    }
}
