/*
 * Accepts reflected client messages and client echoes as acknowledgements of sent messages, and
 * handles each one only by logging it at debug level.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType

/**
 * Handles [MessageType.AMB_REFLECTED_CLIENT_MESSAGE] and [MessageType.AMB_CLIENT_ECHO] messages to acknowledge sent messages.
 */
class AMBAckHandler: IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean {
        return type == MessageType.AMB_REFLECTED_CLIENT_MESSAGE ||
                type == MessageType.AMB_CLIENT_ECHO
    }

    /**
     * The type argument is unused, so both accepted types are handled the same way.
     */
    override fun handleMessage(message: Message, type: MessageType) {
        NowChatLog.d("AMB: confirmed message $message")
    }
}
