/*
 * Converts ContactSettingsField objects to and from JSON objects with optional string keys label
 * and value, which share one nullable String adapter. Unknown keys are skipped, and any missing
 * key leaves its field null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactSettingsFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactSettingsField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): ContactSettingsField {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is not consumed by selectName, so it is skipped first and
                    // its value next.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty JSON object yields a field whose label and value are
        // both null.
        return ContactSettingsField(
                label = label,
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactSettingsField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact result length: 21 for the prefix, 20 for ContactSettingsField
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ContactSettingsField").append(')')
    }
}
