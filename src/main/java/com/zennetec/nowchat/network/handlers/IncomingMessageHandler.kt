/*
 * Defines the handler contract: canHandle says whether a handler accepts a message type, and
 * handleMessage processes the message and may throw IOException.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import java.io.IOException

interface IncomingMessageHandler {
    fun canHandle(type: MessageType): Boolean
    @Throws(IOException::class)
    fun handleMessage(message: Message, type: MessageType)
}
