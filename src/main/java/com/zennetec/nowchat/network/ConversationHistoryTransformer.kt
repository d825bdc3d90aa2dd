package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationItem

/**
 * Transforms raw conversation history from the [PlatformService] into chat items.
 */
class ConversationHistoryTransformer(
	private val messageIdentifier: MessageIdentifier,
	private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer
) {
	companion object {
		private const val TAG = "ConversationHistoryTransformer"
	}

	/**
	 * Flattens a list of [Conversation] objects into a single list of message data maps,
	 * since each conversation contains its own list of messages.
	 *
	 * @param conversations The list of conversations to flatten.
	 * @return A flattened list of message data maps.
	 */
	private fun flattenToMessageList(conversations: List<Conversation>?): ArrayList<Map<String, Any>> {
		val messageList = ArrayList<Map<String, Any>>()

		// Conversation order and then message order are kept. A conversation whose messages are
		// null contributes nothing.
		conversations?.forEach { conversation ->
			conversation.messages?.let {
				messageList.addAll(it.toList())
			}
		}

		return messageList
	}

	/**
	 * Discards the oldest message if it is a client message with a response value
	 * that is not a live agent message, as its request is missing.
	 */
	private fun discardOldestMessageIfMissingRequest(messagesData: List<Map<String, Any>>): List<Map<String, Any>> {
		// An empty list is returned unchanged. Otherwise the first element is treated as the
		// oldest, so callers must pass messages oldest first.
		val oldestMessage = messagesData.firstOrNull() ?: return messagesData

		val oldestMessageInfo = MessageInfo(oldestMessage, messageIdentifier.identifyMessage(oldestMessage))

		// Only the first message is checked, so at most one is dropped. For example, [client
		// response, reply, ...] becomes [reply, ...].
		if (isClientMessage(oldestMessageInfo) && hasResponseValue(oldestMessageInfo) &&
			oldestMessageInfo.messageType != MessageType.LIVE_AGENT_MESSAGE) {
			// We can discard this message
			return messagesData.drop(1)
		}

		return messagesData
	}

	/**
	 * Transforms the given conversation history into a list of chat items.
	 *
	 * @param conversations A list of [Conversation] objects representing the conversation history.
	 * @param initialConversationId An optional conversation ID passed on to the message conversion.
	 * @return A list of [ConversationItem]s.
	 */
	fun transformHistory(conversations: List<Conversation>?, initialConversationId: String?): List<ConversationItem> {
		// Null conversations become an empty list, which yields no conversation items.
		val messagesData = discardOldestMessageIfMissingRequest(flattenToMessageList(conversations ?: emptyList()))

		// Convert the message data to a list of conversation items.
		return messageDataToConversationItemTransformer.convertMessages(messagesData, initialConversationId)
	}
}
