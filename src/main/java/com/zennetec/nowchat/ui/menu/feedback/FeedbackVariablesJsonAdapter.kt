/*
 * Reads and writes FeedbackVariables as a JSON object through Moshi, using the fields messageId,
 * cardIndex, value and additionalData. Reading matches names by their position in the options list
 * and skips unknown names. It fails if messageId or value is null or absent, while cardIndex and
 * additionalData may be null or missing. Writing emits the four fields in a fixed order.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as c_2

class FeedbackVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackVariables>() {
  /**
   * The index in this list is what selectName returns, so the when branches 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "cardIndex", "value", "additionalData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "messageId")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "cardIndex")

  private val feedbackTypeAdapter: JsonAdapter<FeedbackType> = moshi.adapter(FeedbackType::class.java, emptySet(), "value")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FeedbackVariables").append(')')
    }

  override fun fromJson(reader: JsonReader): FeedbackVariables {
      var messageId: String? = null
      var cardIndex: String? = null
      var value_: FeedbackType? = null
      var additionalData: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns -1 for any name not in options, and the matching branch handles it.
        when (reader.selectName(options)) {
          0 -> {
              // An explicit null here throws at once, while an absent messageId only fails after
              // the loop.
              messageId = stringAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("messageId", "messageId",
                  reader)
          }
          // cardIndex and additionalData share one adapter, and a null value is stored as is.
          1 -> cardIndex = nullableStringAdapter.fromJson(reader)
          2 -> {
              value_ = feedbackTypeAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("value__", "value",
                  reader)
          }
          3 -> additionalData = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // If a key appears twice, the last occurrence wins, because each branch overwrites its
      // variable.
      return FeedbackVariables(
          messageId = messageId ?: throw c_2.missingProperty("messageId", "messageId", reader),
          cardIndex = cardIndex,
          value = value_ ?: throw c_2.missingProperty("value__", "value", reader),
          additionalData = additionalData
      )
    }

  override fun toJson(writer: JsonWriter, value_: FeedbackVariables?) {
      // A null FeedbackVariables is rejected; callers that need null must wrap the adapter with
      // nullSafe.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("messageId")
      stringAdapter.toJson(writer, value_.messageId)
      writer.name("cardIndex")
      nullableStringAdapter.toJson(writer, value_.cardIndex)
      writer.name("value")
      feedbackTypeAdapter.toJson(writer, value_.value)
      writer.name("additionalData")
      nullableStringAdapter.toJson(writer, value_.additionalData)
      writer.endObject()
    }
}
