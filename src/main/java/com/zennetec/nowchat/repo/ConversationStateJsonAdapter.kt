/*
 * Converts ConversationState to and from a JSON object whose five keys match its property names.
 * All five are required and non-null. fromJson collects each value into a local and rejects an
 * explicit null at once; after the object closes, it reports any key that never appeared. The
 * nested ConversationItem and Conversation lists are delegated to adapters resolved from Moshi.
 * toJson writes the five keys back in the same order.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SyncState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ConversationStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationState>() {
    /**
     * Positions in this list are the indices the when branches in fromJson handle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allConversationItems", "allConversations", "currentChatState", "historySyncState",
        "lastUpdated"
    )

    /**
     * Resolved once per instance; each list adapter delegates every element to Moshi's adapter for
     * the element type.
     */
    private val listOfConversationItemAdapter: JsonAdapter<List<ConversationItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ConversationItem::class.java),
            emptySet(),
            "allConversationItems"
        )

    private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Conversation::class.java),
            emptySet(),
            "allConversations"
        )

    private val chatStateAdapter: JsonAdapter<ChatState> =
        moshi.adapter(ChatState::class.java, emptySet(), "currentChatState")

    private val syncStateAdapter: JsonAdapter<SyncState> =
        moshi.adapter(SyncState::class.java, emptySet(), "historySyncState")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "lastUpdated")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConversationState").append(')')
    }

    /**
     * With no defaults to apply, no bit mask is needed: a local still null after the loop means
     * its key was absent.
     */
    override fun fromJson(reader: JsonReader): ConversationState {
        var allConversationItems: List<ConversationItem>? = null
        var allConversations: List<Conversation>? = null
        var currentChatState: ChatState? = null
        var historySyncState: SyncState? = null
        var lastUpdated: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null here fails with unexpectedNull, naming the property and the JSON
                // path. An absent key fails later with missingProperty instead.
                0 -> allConversationItems = listOfConversationItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allConversationItems", "allConversationItems", reader)
                1 -> allConversations = listOfConversationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allConversations", "allConversations", reader)
                2 -> currentChatState = chatStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentChatState", "currentChatState", reader)
                3 -> historySyncState = syncStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("historySyncState", "historySyncState", reader)
                4 -> lastUpdated = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names the
        // first of them, e.g. allConversationItems before lastUpdated.
        return ConversationState(
            allConversationItems
                ?: throw Util.missingProperty("allConversationItems", "allConversationItems", reader),
            allConversations
                ?: throw Util.missingProperty("allConversations", "allConversations", reader),
            currentChatState
                ?: throw Util.missingProperty("currentChatState", "currentChatState", reader),
            historySyncState
                ?: throw Util.missingProperty("historySyncState", "historySyncState", reader),
            lastUpdated
                ?: throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Uses the same five names that fromJson expects.
        writer.beginObject()
        writer.name("allConversationItems")
        listOfConversationItemAdapter.toJson(writer, value_.allConversationItems)
        writer.name("allConversations")
        listOfConversationAdapter.toJson(writer, value_.allConversations)
        writer.name("currentChatState")
        chatStateAdapter.toJson(writer, value_.currentChatState)
        writer.name("historySyncState")
        syncStateAdapter.toJson(writer, value_.historySyncState)
        writer.name("lastUpdated")
        longAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }
}
