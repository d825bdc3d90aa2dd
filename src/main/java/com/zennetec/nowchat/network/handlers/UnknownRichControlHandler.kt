/*
 * Handles messages typed UNKNOWN_RICH_CONTROL by ending the current topic through
 * SystemTopicStarter when a conversation is open.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.SessionContextDao

/**
 * A control that this SDK cannot draw: the topic cannot go on, so it is cancelled.
 */
class UnknownRichControlHandler(
    private val sessionContextDao: SessionContextDao,
    private val systemTopicStarter: SystemTopicStarter
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.UNKNOWN_RICH_CONTROL

    override fun handleMessage(message: Message, type: MessageType) {
        NowChatLog.w("UnknownRichControlHandler: unknown control, ending the topic")
        // With no current conversation id there is no topic to cancel, so the message is only
        // logged.
        if (sessionContextDao.get().currentConversationId != null) {
            // endConversation cancels the topic and then abandons unanswered input controls; the
            // subscription is not kept, and both outcomes are only logged.
            systemTopicStarter.endConversation().subscribe(
                { NowChatLog.d("UnknownRichControlHandler: topic ended") },
                { NowChatLog.e("UnknownRichControlHandler: unable to end the topic: ${it.message}") }
            )
        }
    }
}
