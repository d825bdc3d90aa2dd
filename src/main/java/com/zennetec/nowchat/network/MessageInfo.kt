/*
 * MessageInfo pairs a string-keyed map of values with a MessageType.
 */
package com.zennetec.nowchat.network

data class MessageInfo(
    val data: Map<String, Any>,
    val messageType: MessageType
)
