/*
 * Reads and writes ConversationHistoryResponse as a JSON object whose only known key,
 * conversations, holds a list of Conversation. That list is decoded by a Moshi adapter built for
 * the parameterized type List<Conversation>.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConversationHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationHistoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("conversations")
    /**
     * The list adapter is nullable, so JSON null for conversations yields a null list instead of
     * an error.
     */
    private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java),
        emptySet(), "conversations")

    override fun fromJson(reader: JsonReader): ConversationHistoryResponse {
      var conversations: List<Conversation>? = null

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // If the key appears more than once, the last occurrence wins because each read
          // overwrites the variable.
          0 -> conversations = nullableListOfConversationAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A missing conversations key is not an error and gives a response whose list is null.
      return ConversationHistoryResponse(conversations)
    }

    override fun toJson(writer: JsonWriter, value_: ConversationHistoryResponse?) {
      // Null input is refused here; nullSafe() must wrap this adapter to write a null response.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("conversations")
      nullableListOfConversationAdapter.toJson(writer, value_.conversations)
      writer.endObject()
    }

    override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConversationHistoryResponse").append(')')
    }
}
