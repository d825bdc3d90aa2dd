/*
 * Converts ActionMessage to and from a JSON object that holds one required string,
 * actionMessageType. Reading checks each name in the object against a prebuilt options table. It
 * keeps the matching value and skips everything else. Writing always emits exactly that one field.
 * Moshi's String adapter reads and writes the string itself.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as c_2

internal class ActionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ActionMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actionMessageType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "actionMessageType")

    public override fun fromJson(reader: JsonReader): ActionMessage {
        var actionMessageType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for this key fails here, before construction is reached.
                0 -> actionMessageType = stringAdapter.fromJson(reader) ?: throw
                    c_2.unexpectedNull("actionMessageType", "actionMessageType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {} or {"other":1} leaves the variable null, so this throws a missing-property
        // error. If the key repeats, the last value is kept.
        return ActionMessage(
            actionMessageType = actionMessageType ?: throw c_2.missingProperty("actionMessageType",
                "actionMessageType", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ActionMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionMessageType")
        stringAdapter.toJson(writer, value_.actionMessageType)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact result length: 21 prefix characters, 13 for the class name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActionMessage").append(')') }
}
