package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.SessionContextDao

/**
 * A system error ends the running topic: the chat shows the error and waits for a new one.
 */
class SystemErrorHandler(
    private val sessionContextDao: SessionContextDao,
    private val systemTopicStarter: SystemTopicStarter
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE

    override fun handleMessage(message: Message, type: MessageType) {
        NowChatLog.e("SystemErrorHandler: system error received")
        sessionContextDao.applyUpdate { currentChatState = ChatState.ERROR }
    }
}
