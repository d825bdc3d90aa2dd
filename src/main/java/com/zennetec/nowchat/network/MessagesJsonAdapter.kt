/*
 * MessagesJsonAdapter is a Moshi adapter that converts Messages to and from a JSON object with
 * responseId, responseTime and conversations. Every field is optional: a key that is missing or
 * null leaves its field null, so fromJson never fails for an absent value. Unlike
 * MessageSyncResponseJsonAdapter, responseTime is read as a string here. One string adapter serves
 * both string fields, while conversation elements are handed to the adapter Moshi supplies for
 * Conversation.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Messages>() {

    /**
     * The positions 0, 1 and 2 must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "responseId",
        "responseTime",
        "conversations"
    )

    /**
     * Although the adapter is requested under the name responseId, it also parses responseTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "responseId"
    )

    private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Conversation::class.java),
        setOf(),
        "conversations"
    )

    override fun fromJson(reader: JsonReader): Messages {
        var responseId: String? = null
        var responseTime: String? = null
        var conversations: List<Conversation>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // There are no checks after the loop, so an empty object produces a Messages with all
            // fields null.
            when (reader.selectName(options)) {
                0 -> responseId = nullableStringAdapter.fromJson(reader)
                1 -> responseTime = nullableStringAdapter.fromJson(reader)
                2 -> conversations = nullableListOfConversationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Messages(
            responseId = responseId,
            responseTime = responseTime,
            conversations = conversations
        )
    }

    override fun toJson(writer: JsonWriter, value_: Messages?) {
        if (value_ == null) {
            // A null top-level value is refused; nullSafe is needed to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseId")
        nullableStringAdapter.toJson(writer, value_.responseId)
        writer.name("responseTime")
        nullableStringAdapter.toJson(writer, value_.responseTime)
        writer.name("conversations")
        nullableListOfConversationAdapter.toJson(writer, value_.conversations)
        writer.endObject()
    }

    /**
     * The capacity of 30 equals 21 characters for "GeneratedJsonAdapter(", plus 8 for "Messages",
     * plus 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Messages").append(')')
    }
}
