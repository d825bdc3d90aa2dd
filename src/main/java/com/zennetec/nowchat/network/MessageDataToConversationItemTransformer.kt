/*
 * Turns a batch of raw message maps into ConversationItems for the chat list. convertMessages
 * labels each map with MessageIdentifier and keeps rich controls plus the live-agent, system,
 * separator, sub-header and switch types. It stores the last kept message's serialNumber through
 * SessionContextDao, then walks the kept list once, in order. During the walk, outbound messages
 * become items and inbound messages write their answer onto the item added just before them.
 * Switch and sub-header messages for the starting conversation emit live-agent state to
 * ChatAgentStateRepository. The walk keeps the agent id, the agent name and a matched flag from
 * one message to the next, so a sub-header only counts after its switch message.
 */
package com.zennetec.nowchat.network

import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatAgentState.ChatAgentState
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * Returns true when data.richControl.value exists and is not null. A missing richControl, or one
 * that is not a map, gives false.
 */
fun hasResponseValue(response: MessageInfo): Boolean {
    val keys = arrayOf("richControl", "value")
    var current: Map<*, *>? = response.data
    // Walk the nested maps along every key but the last
    for (key in keys.dropLast(1)) {
        // Each step yields null when the key is absent or its value is not a map, and that null
        // carries through to the end.
        current = current?.get(key) as? Map<*, *>
    }
    val value = current?.get(keys.last())
    return value != null
}

/**
 * With a one-key path the loop never runs, so only the top-level direction is read. The result is
 * true only for the exact string inbound; a missing, non-string or differently cased value gives
 * false.
 */
fun isClientMessage(messageInfo: MessageInfo): Boolean {
    val keys = arrayOf("direction")
    var current: Map<*, *>? = messageInfo.data
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    val direction = current?.get(keys.last()) as? String
    return direction == "inbound"
}

/**
 * Same as isClientMessage but matches outbound. A message with neither value is neither server nor
 * client, so the walk drops it unless its type is an output rich control.
 */
fun isServerMessage(messageInfo: MessageInfo): Boolean {
    val keys = arrayOf("direction")
    var current: Map<*, *>? = messageInfo.data
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    val direction = current?.get(keys.last()) as? String
    return direction == "outbound"
}

// Utility class to transform raw message data to a list of ConversationItems
class MessageDataToConversationItemTransformer(
    private val resources: Resources,
    private val messageIdentifier: MessageIdentifier,
    private val moshi: Moshi,
    private val dateUtils: DateFormatUtils,
    private val sessionContextDao: SessionContextDao,
    private val chatAgentStateRepository: ChatAgentStateRepository
) {

    // Convert raw messages to MessageInfo objects and filter by message type
    fun convertMessages(messages: List<Map<String, Any>>, initialConversationId: String?): List<ConversationItem> {
        val messageInfos = messages.map { data ->
            val messageType = messageIdentifier.identifyMessage(data)
            MessageInfo(data, messageType)
        }
        // Filter for only the message types we care about
        val relevantMessageInfos = messageInfos.filter {
            // Besides any type whose controlType is a RichControl, five listed types are kept.
            // Everything else is dropped before the walk and before the serial number is chosen,
            // so a trailing message of a dropped type does not change the stored serial number.
            it.messageType.controlType is RichControl ||
                    it.messageType == MessageType.LIVE_AGENT_MESSAGE ||
                    it.messageType == MessageType.SYSTEM ||
                    it.messageType == MessageType.SEPARATOR ||
                    it.messageType == MessageType.CHAT_SUB_HEADER_MESSAGE ||
                    it.messageType == MessageType.SWITCH_TO_LIVE_AGENT
        }
        // Update the last serial number from the last relevant message
        relevantMessageInfos.lastOrNull()?.data?.let { updateLastSerialNumber(it) }
        // initialConversationId gates the live-agent updates: when it is null, no switch or
        // sub-header message emits state.
        return convertToConversationItems(relevantMessageInfos, initialConversationId)
    }

    /**
     * Items are built in input order. Later inbound messages change items that are already in the
     * list, so the order of messageInfoList decides which item each answer lands on.
     */
    private fun convertToConversationItems(messageInfoList: List<MessageInfo>, initialConversationId: String?): List<ConversationItem> {
        val conversationItems = mutableListOf<ConversationItem>()
        // The agent id and name start empty and carry over to later sub-header messages. A
        // matching switch message replaces them with sender.avatarPath and sender.name, which
        // become null when those paths are missing.
        var liveAgentId: String? = ""
        var liveAgentName: String? = ""
        // This flag is set by the first switch message for initialConversationId and is never
        // reset, so every later matching sub-header can emit state.
        var conversationIdMatched = false

        messageInfoList.forEach { messageInfo ->
            when (messageInfo.messageType) {
                MessageType.LIVE_AGENT_MESSAGE -> {
                    // A live-agent map the factory cannot turn into an item (it returns null) is
                    // skipped. Items that are kept are marked as delivered.
                    ConversationItem.liveAgentTextItemFromMessgeData(messageInfo.data)?.let {
                        it.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                        conversationItems.add(it)
                    }
                }

                // No item is created for this type; it is only logged.
                MessageType.UNKNOWN_RICH_CONTROL -> { NowChatLog.d(
                        "MessageDataToConversationItemTransformer: Unknown rich control. Skipping.")
                }

                MessageType.SWITCH_TO_LIVE_AGENT -> {
                    // Only process if this message matches the initial conversation ID
                    if (initialConversationId != null) {
                        val messageConversationId = messageInfo.data["conversationId"] as? String
                        // Switch messages for another conversation, or without a string
                        // conversationId, leave the agent state and the flag unchanged.
                        if (messageConversationId == initialConversationId) {
                            conversationIdMatched = true
                            liveAgentId = messageInfo.data["sender", "avatarPath"] as? String
                            liveAgentName = messageInfo.data["sender", "name"] as? String

                            val liveAgentState = ChatAgentState.LiveAgentState(
                                liveAgentId,
                                liveAgentName,
                                ""
                            )
                            // The last message is empty until a sub-header supplies one.
                            chatAgentStateRepository.emit(liveAgentState)
                        }
                    }
                }

                MessageType.CHAT_SUB_HEADER_MESSAGE -> {
                    // Only process if this message matches the initial conversation ID and a matching SWITCH_TO_LIVE_AGENT message was seen
                    if (initialConversationId != null && conversationIdMatched) {
                        val messageConversationId = messageInfo.data["conversationId"] as? String
                        if (messageConversationId == initialConversationId) {
                            // The sub-header's actionMessage.message becomes the agent's last
                            // message. If it is absent, null is emitted together with the earlier
                            // id and name.
                            val lastAgentMessage =
                                messageInfo.data["actionMessage", "message"] as? String
                            val liveAgentState = ChatAgentState.LiveAgentState(
                                liveAgentId,
                                liveAgentName,
                                lastAgentMessage
                            )
                            chatAgentStateRepository.emit(liveAgentState)
                        }
                    }
                }

                MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE -> {
                    val conversationItem =
                        ConversationItem.fromMessageData(messageInfo.data, messageInfo.messageType)
                    val originalMessageId =
                        conversationItem.data["richControl", "originalMessageId"] as? String
                    val originalLocalSequence =
                        conversationItem.data["richControl", "originalSequenceId"] as? String
                    // A card is shown only when it names both an original message id and an
                    // original sequence id as strings. Its sequence is replaced by that original
                    // sequence and localSequence is set to 10. A card without either id is
                    // dropped.
                    if (originalMessageId != null && originalLocalSequence != null) {
                        conversationItem.sequence = originalLocalSequence
                        conversationItem.localSequence = 10
                        conversationItems.add(conversationItem)
                    }
                }

                else -> {
                    // Output rich controls are added as they are, and no delivery status is set
                    // here.
                    if (messageInfo.messageType.isOutputRichControl) {
                        conversationItems.add(
                            ConversationItem.fromMessageData(
                                messageInfo.data,
                                messageInfo.messageType
                            )
                        )
                    } else if (isServerMessage(messageInfo)) {
                        val conversationItem = ConversationItem.fromMessageData(
                            messageInfo.data,
                            messageInfo.messageType
                        )
                        // Example: for [server A, server B, unfurling card], the last respondable
                        // index is 1, so B awaits the user and A is a past item. For [server A,
                        // client reply], the index points at the reply, so A is marked past and
                        // the reply then marks it delivered.
                        val lastRespondableIndex = lastRespondableMessageInfoIndex(messageInfoList)
                        val currentIndex = messageInfoList.indexOf(messageInfo)
                        // Only the last respondable message is awaiting a response from the user
                        if (lastRespondableIndex == null || currentIndex != lastRespondableIndex) {
                            conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
                        } else {
                            conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                        }
                        conversationItems.add(conversationItem)
                    } else if (isClientMessage(messageInfo)) {
                        // A client message will respond to the most recent server message, so we should try to
                        // get the last item in the conversation list and set the responseData.
                        // However, it can respond either with the skipped answer or the extracted response.
                        val responseData = if (wasMessageSkipped(messageInfo)) {
                            // A skipped answer is shown as the localized skip text, used as both
                            // the display text and the value.
                            val responseOptionType = Types.newParameterizedType(Option::class.java, Any::class.java)
                            val skipText = resources.getString(R.string.skip_this_question)
                            // The list shape is used only for a list picker whose
                            // uiMetadata.multiSelect is exactly true. This matches the shape
                            // extractResponse returns for such pickers.
                            val isMultiPicker = messageInfo.messageType == MessageType.LIST_PICKER_CONTROL_MESSAGE &&
                                messageInfo.data["richControl", "uiMetadata","multiSelect"] == true
                            if (isMultiPicker) {
                                val listType = Types.newParameterizedType(List::class.java, responseOptionType)
                                moshi.adapter<List<Option<String>>>(listType).toJson(listOf(Option(skipText, skipText)))
                            } else {
                                moshi.adapter<Option<String>>(responseOptionType).toJson(Option(skipText, skipText))
                            }
                        } else {
                            extractResponse(messageInfo)
                        }
                        // Null means no answer could be read, so this inbound message leaves no
                        // trace in the list.
                        if (responseData != null) {
                            // A response is only applied when the last added item has the same
                            // message type as the client message and has no response yet.
                            val answered = conversationItems.lastOrNull()?.takeIf {
                                // Example: [server date picker, client date picker] attaches the
                                // answer. [server text input, client list picker] does not,
                                // because the types differ. A second reply to an item that already
                                // has a response is not applied either.
                                it.type == messageInfo.messageType && it.responseData == null
                            }
                            if (answered != null) {
                                // Store the client message's id on the item it answers
                                answered.messageInfoMessageId = (messageInfo.data["messageId"] as? String).toString()
                                // The answer is stored as JSON text, in the same shape that
                                // extractResponse or the skip branch produced.
                                answered.responseData = responseData
                                answered.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                            } else if (messageInfo.messageType == MessageType.INPUT_TEXT_CONTROL_MESSAGE ||
                                messageInfo.messageType == MessageType.FILE_UPLOAD_CONTROL_MESSAGE) {
                                // A line the user sent of their own (a topic, a message or a file's
                                // link to the live agent) is the user's own item, drawn by its
                                // response alone, as UIInteractionHandler stores it when sent.
                                conversationItems.add(ConversationItem.fromMessageData(messageInfo.data, messageInfo.messageType).apply {
                                    // This item is hidden and drawn only from responseData. A file
                                    // upload is also flagged as a live-agent item with a binary
                                    // response type.
                                    isHidden = true
                                    if (type == MessageType.FILE_UPLOAD_CONTROL_MESSAGE) { isLiveAgentItem = true; responseType = ResponseType.BINARY }
                                    this.responseData = responseData
                                    responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                                })
                            } else {
                                // The inbound message had no open item of its own type to answer
                                // and is not a standalone text or file, so it is dropped.
                                NowChatLog.d("MessageDataToConversationItemTransformer: Client response received without request!!")
                            }
                        }
                    }
                }
            }
        }
        // The result holds only what was added in the walk; unknown rich controls, switch and
        // sub-header messages never add items.
        return conversationItems
    }

    /**
     * Returns the user's answer as Option JSON, or as an Option list for multi-select pickers, so
     * the history looks like the live input control. Returns null when the value is missing, has
     * the wrong type, or belongs to an unhandled message type.
     */
    private fun extractResponse(messageInfo: MessageInfo): String? {
        // This formats the response data stored in the message info so it looks
        // the same as the user input UI control
        fun buildSingleOption(): Option<Any>? {
            return when (messageInfo.messageType) {
                MessageType.TOPIC_PICKER_MESSAGE -> {
                    // Each branch reads richControl.value as one specific type. A value of any
                    // other type yields null, and so no response.
                    getRichControlValue<String>(messageInfo.data)?.let { value ->
                        Option(displayValue = value, value = value)
                    }
                }

                MessageType.INPUT_TEXT_CONTROL_MESSAGE, MessageType.FILE_UPLOAD_CONTROL_MESSAGE -> {
                    val value = getRichControlValue<String>(messageInfo.data)?.let { value ->
                        Option<Any>(displayValue = value, value)
                    }
                    value
                }

                MessageType.DATE_PICKER_CONTROL_MESSAGE -> {
                    getRichControlValue<String>(messageInfo.data)?.let { value ->
                        // Keep the server value and show the date in the client's format
                        val dateString = dateUtils.formatServerDateToClientDate(value) ?: ""
                        Option(displayValue = dateString, value)
                    }
                }

                MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> {
                    // The date-time value must be a Double. It is truncated to a Long only for
                    // formatting, while the Double itself is stored; for example, 1700.9 is
                    // formatted as 1700.
                    getRichControlValue<Double>(messageInfo.data)?.let { value ->
                        // Keep the server value and show the date and time in the client's format
                        val dateTimeString = dateUtils.formatServerDateTimeToClientDateTime(value.toLong()) ?: ""
                        Option(displayValue = dateTimeString, value)
                    }
                }

                MessageType.TIME_PICKER_CONTROL_MESSAGE -> {
                    getRichControlValue<String>(messageInfo.data)?.let { value ->
                        val timeString = dateUtils.formatServerTimeToClientTime(value) ?: ""
                        Option(displayValue = timeString, value)
                    }
                }

                MessageType.BOOLEAN_CONTROL_MESSAGE -> {
                    // Boolean answers carry an empty display string and keep the Boolean as the
                    // value.
                    getRichControlValue<Boolean>(messageInfo.data)?.let { value ->
                        Option(displayValue = "", value)
                    }
                }

                MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
                    getRichControlValue<Any>(messageInfo.data)?.let { value ->
                        // Convert options list into an option list data type
                        @Suppress("UNCHECKED_CAST")
                        val multiSelectOptions: List<Option<Any>> =
                            messageInfo.data.toOptionList() as List<Option<Any>>
                        // For a single choice, this is the option whose value equals the stored
                        // value. When none matches, the result is null, which drops the response.
                        multiSelectOptions.firstOrNull { it.value == value }
                    }
                }

                MessageType.CUSTOM_CONTROL_MESSAGE -> {
                    // The display text is true or false, taken from the Boolean.
                    getRichControlValue<Boolean>(messageInfo.data)?.let { value ->
                        //  Currently showing the boolean value in the conversation list
                        Option(displayValue = value.toString(), value = value)
                    }
                }

                else -> null
            }
        }

        // A multi-select picker's value is a stringified array of option values. Build the matching options.
        if (messageInfo.messageType == MessageType.LIST_PICKER_CONTROL_MESSAGE &&
            messageInfo.data["richControl", "uiMetadata","multiSelect"] == true
        ) {
            // This check runs before buildSingleOption, so a multi-select list picker never
            // reaches it. An empty selection still returns the JSON of an empty list, not null.
            val adapter: JsonAdapter<List<Option<Any>>> = moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(Option::class.java, Any::class.java)
                )
            )
            return adapter.toJson(buildMultiOption(messageInfo))
        }

        val responseOptionType = Types.newParameterizedType(Option::class.java, Any::class.java)
        val adapter: JsonAdapter<Option<Any>> = moshi.adapter(responseOptionType)
        val extractedResponse = buildSingleOption()
        // The Option<Any> adapter writes the single option. A null from buildSingleOption passes
        // straight through as null.
        return extractedResponse?.let { adapter.toJson(it)  }
    }

    /**
     * Because T is reified, the cast is checked: a value of another type gives null, as does a
     * missing richControl or value.
     */
    private inline fun <reified T> getRichControlValue(messageMap: Map<String, Any>?): T? {
        return messageMap["richControl", "value"] as? T
    }

    /**
     * Finds the index of the last message that is not an unfurling card. Example: [A, B, card]
     * gives 1, and [card] alone gives null.
     */
    private fun lastRespondableMessageInfoIndex(messageInfo: List<MessageInfo>): Int? = messageInfo.indices.reversed().firstOrNull {
        messageInfo[it].messageType != MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE
    }

    /**
     * A serialNumber equal to this value leaves the stored last serial number unchanged.
     */
    private var USER_SENT_MESSAGE = 0.0

    /**
     * Only a Double serialNumber is used; any other number type, or a missing key, changes
     * nothing. toInt truncates the value, so 42.0 stores 42.
     */
    private fun updateLastSerialNumber(map: Map<String, Any?>?) {
        (map?.get("serialNumber") as? Double)?.let { serialNumber ->
            if (serialNumber == USER_SENT_MESSAGE) return
            sessionContextDao.applyUpdate {
                lastSerialNumber = serialNumber.toInt()
            }
        }
    }

    /**
     * Example: a value of ["a","c"] with options a, b and c gives [a, c], in the stored order.
     * Values without a matching option are dropped. A null, empty or unparseable value gives an
     * empty list.
     */
    private fun buildMultiOption(
        messageInfo: MessageInfo
    ): List<Option<Any>> {
        val typeOfT = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(typeOfT)
        val value = messageInfo.data["richControl", "value"] as? String
        if (value.isNullOrEmpty()) return emptyList()
        val multiSelectValues = try {
            // A JSON null literal makes fromJson return null, which also ends in an empty list
            // below.
            adapter.fromJson(value)
        } catch (e: IOException) {
            NowChatLog.e("Error parsing multi-select picker value", e)
            null
        }
        @Suppress("UNCHECKED_CAST")
        val options = messageInfo.data.toOptionList() as List<Option<Any>>
        if (multiSelectValues == null) return emptyList()

        // find returns the first option with an equal value, so duplicate selected values produce
        // duplicate entries.
        return multiSelectValues.mapNotNull { selectedValue ->
            options.find { it.value == selectedValue }
        }
    }

    private fun wasMessageSkipped(messageInfo: MessageInfo): Boolean {
        // Only a Boolean true counts as skipped. A missing or non-Boolean cantAnswer is false.
        return messageInfo.data["richControl", "cantAnswer"] as? Boolean ?: false
    }

    companion object {
        private const val TAG = "MessageDataToConversationItemTransformer"
    }
}

/**
 * Follows the nested maps along [keys]: null where a key is missing or a value on the path is not
 * a map.
 */
@Suppress("UNCHECKED_CAST")
private operator fun Map<*, *>?.get(vararg keys: String): Any? =
    keys.fold(this as Any?) { current, key -> (current as? Map<Any?, *>)?.get(key) }
