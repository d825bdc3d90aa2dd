package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler
import com.zennetec.nowchat.repo.SessionContextDao

/**
 * A dispatcher for routing incoming messages to [IncomingMessageHandler] implementations
 * to handle.
 */
class IncomingMessageDispatcher(
    private val handlers: Set<@JvmSuppressWildcards IncomingMessageHandler>,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao
) {

  /**
   * Returns true if there is an [IncomingMessageHandler] which can handle the message.
   */
  fun canHandleMessage(message: Message): Boolean {
    // Classifies the same way as dispatchMessage, so both agree on which messages have a handler.
    val type = messageIdentifier.identifyMessage(message.data)
    return handlers.any { it.canHandle(type) }
  }

  /**
   * Determines the message type and passes the message to the [IncomingMessageHandler] that can handle it.
   * In the process, updates the session context fields with non-null taskId, sessionId, conversationId,
   * and serialNumber from the message.
   */
  fun dispatchMessage(message: Message) {
    // Session context is updated even when no handler matches the message type.
    sessionContextDao.applyUpdate {
      /*
       * Update session context fields non-null taskId, sessionId, conversationId, and serialNumber
       * from the message.
       */
      message.data?.get<String>("data", "taskId")?.let { currentTaskId = it }
      message.data?.get<String>("data", "sessionId")?.let { sessionId = it }
      message.data?.get<String>("data", "conversationId")?.let { currentConversationId = it }
      // Numbers arrive as Double. toInt truncates, so 42.0 becomes 42.
      message.data?.get<Double>("data", "serialNumber")?.let { lastSerialNumber = it.toInt() }
    }

    val type = messageIdentifier.identifyMessage(message.data)
    // Every matching handler runs, in the set's iteration order. If none match, nothing more
    // happens after the context update.
    val handlers = handlers.filter { it.canHandle(type) }
    handlers.forEach {
      NowChatLog.d("$TAG: ${it.javaClass} is handling message of type $type ")
      it.handleMessage(message, type)
    }
  }

  companion object {
    const val TAG = "IncomingMsgDispatcher"
  }
}

/**
 * Follows the nested maps along all keys but the last and returns the value under the last key
 * if it is of type [T], or null otherwise.
 */
private inline fun <reified T> Map<*, *>.get(vararg keys: String): T? {
  // Example: keys ("data", "taskId") read this["data"]["taskId"]. A missing key or a non-map value
  // on the path gives null. Calling with no keys throws on keys.last().
  @Suppress("UNCHECKED_CAST")
  var current: Map<Any?, *>? = this as Map<Any?, *>
  for (key in keys.dropLast(1)) {
    @Suppress("UNCHECKED_CAST")
    current = current?.get(key) as? Map<Any?, *>
  }
  return current?.get(keys.last()) as? T
}
