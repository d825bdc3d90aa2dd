/*
 * Builds ConversationItem rows from the loosely typed maps that arrive as message data.
 * fromMessageData reads each field with safe casts, so a missing or wrongly typed key gives null
 * or a fallback instead of an exception. liveAgentTextItemFromMessgeData wraps plain text in a
 * made-up richControl and passes it through fromMessageData. fromEmbeddedItem lifts the content
 * nested in a richControl into a copy of its parent item.
 */
package com.zennetec.nowchat.repo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonClass

/**
 * One message of the conversation as stored: the server's message data with what the user
 * answered to it. Items are ordered by the server's [sequence], then by [localSequence].
 */
@Entity
@JsonClass(generateAdapter = true)
data class ConversationItem(
    var conversationId: String?,
    @PrimaryKey val messageId: String,
    var taskId: String?,
    var sessionId: String?,
    var data: Map<String, Any?>?,
    var responseType: ResponseType?,
    var responseData: String?,
    var responseDataMessageId: String?,
    var date: Long,
    var responseDeliveredStatus: ResponseDeliveredStatus,
    var type: MessageType,
    var sequence: String? = null,
    var isLiveAgentItem: Boolean = false,
    var avatarUrl: String? = null,
    var name: String? = null,
    var localSequence: Int = 0,
    var inputMode: String?,
    var isAgent: Boolean? = null,
    var messageInfoMessageId: String?,
    var isHidden: Boolean = false,
    var feedbackState: FeedbackState = FeedbackState.FeedbackDisabled()
) {
    companion object {
        /**
         * Map key that all three builders read or write.
         */
        private const val RICH_CONTROL = "richControl"

        /**
         * An item from the data of a message of the AMB channel or of the history.
         */
        @JvmStatic
        fun fromMessageData(data: Map<*, *>, type: MessageType): ConversationItem {
            // The safe cast only checks that the value is a Map; its key and value types are not
            // verified.
            @Suppress("UNCHECKED_CAST")
            val richControl = data[RICH_CONTROL] as? Map<String, Any?>
            val sender = data["sender"] as? Map<*, *>
            val model = richControl?.get("model") as? Map<*, *>
            // A missing messageId falls back to an empty string because messageId is non-null.
            // data keeps every entry, with each key turned into a string through toString.
            return ConversationItem(
                conversationId = data["conversationId"] as? String,
                messageId = data["messageId"] as? String ?: "",
                taskId = data["taskId"] as? String,
                sessionId = data["sessionId"] as? String,
                data = data.entries.associate { it.key.toString() to it.value },
                responseType = when ((model?.get("type") as? String)?.lowercase()) {
                    "nlu" -> ResponseType.NLU
                    "binary", "file" -> ResponseType.BINARY
                    // responseType comes from the lowercased richControl.model.type. "NLU" gives
                    // NLU, "binary" or "file" gives BINARY, and any other text such as "date"
                    // gives STRING. No model, or no type inside it, gives null.
                    null -> null
                    else -> ResponseType.STRING
                },
                responseData = null,
                responseDataMessageId = null,
                date = (data["sendTime"] as? Number)?.toLong() ?: System.currentTimeMillis(),
                responseDeliveredStatus = if (type.isInputRichControl)
                    ResponseDeliveredStatus.AWAITING_USER_RESPONSE else ResponseDeliveredStatus.DELIVERED_OR_NA,
                type = type,
                sequence = data["sequence"]?.toString(),
                avatarUrl = sender?.get("avatarPath") as? String,
                name = sender?.get("name") as? String,
                inputMode = data["inputMode"] as? String,
                isAgent = data["isAgent"] as? Boolean,
                messageInfoMessageId = null
            )
        }

        /**
         * A text message of a live agent, or null when the data carries no text.
         */
        @JvmStatic
        fun liveAgentTextItemFromMessgeData(data: Map<*, *>): ConversationItem? {
            // Null when text is absent or is not a String.
            val text = data["text"] as? String ?: return null
            // Adding the pair with + replaces any richControl already present, so the item's
            // richControl is always this OutputText map.
            val withText = data.entries.associate { it.key.toString() to it.value } +
                (RICH_CONTROL to mapOf("uiType" to "OutputText", "value" to text))
            // The made-up richControl has no model, so fromMessageData gives these items a null
            // responseType.
            return fromMessageData(withText, MessageType.OUTPUT_TEXT_CONTROL_MESSAGE).apply {
                // Both flags are set after construction, overriding any isAgent value read from
                // the data.
                isLiveAgentItem = true
                isAgent = true
            }
        }

        /**
         * The item that a multi-part message holds in its rich control's content, or null.
         */
        @JvmStatic
        fun fromEmbeddedItem(item: ConversationItem): ConversationItem? {
            val richControl = item.data?.get(RICH_CONTROL) as? Map<*, *> ?: return null
            // Requires richControl.uiMetadata.content to be a map; otherwise the result is null.
            val content = (richControl["uiMetadata"] as? Map<*, *>)?.get("content") as? Map<*, *>
                ?: return null
            val uiType = content["uiType"] as? String ?: return null
            // A uiType that fromUiTypeString does not recognise gives null instead of an item of a
            // guessed type.
            val type = MessageType.fromUiTypeString(uiType) ?: return null
            // copy keeps messageId and every other field of the outer item and changes only data's
            // richControl and the type. Stored under the same key, the outer and embedded items
            // would replace each other.
            return item.copy(
                data = item.data.orEmpty() + (RICH_CONTROL to content),
                type = type
            )
        }
    }
}
