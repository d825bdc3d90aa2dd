/*
 * Converts ChatSubHeader objects to and from JSON objects with the keys error, message and type.
 * It uses one Boolean adapter and one nullable String adapter, which is shared by message and
 * type. fromJson accepts the keys in any order, skips unknown keys and requires error to be
 * present and non-null. toJson always writes all three keys in the same fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatSubHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatSubHeader>() {
    /**
     * Each position in this list must match a branch of the when in fromJson: 0 is error, 1 is
     * message and 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ChatSubHeader {
        var error: Boolean? = null
        var message: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for error fails here, while a missing error key is
                    // only caught after the loop by missingProperty.
                    error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to keep the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the value read last overwrites the earlier one before the object
        // is built.
        return ChatSubHeader(
                error = error ?: throw Util.missingProperty("error", "error", reader),
                message = message,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatSubHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        booleanAdapter.toJson(writer, value.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact result length: 21 characters for the prefix, 13 for
     * ChatSubHeader and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChatSubHeader").append(')')
    }
}
