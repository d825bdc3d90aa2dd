/*
 * Converts DefaultCard.Citation to and from a Moshi JSON object with the keys icon, label and url.
 * fromJson matches each key against a prebuilt Options table and reads its value through a String
 * adapter. It builds the Citation only after the whole object has been read. toJson writes all
 * three keys in a fixed order. icon may be null or absent, while label and url must be present and
 * non-null.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DefaultCard_CitationJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultCard.Citation>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is icon, 1 is label and 2 is
     * url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "label", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * This adapter reads the same String type as the nullable one; the elvis checks in fromJson
     * turn a JSON null into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): DefaultCard.Citation {
        var icon: String? = null
        var label: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the whole value discards an unknown key together
                    // with any nested content, so extra keys are ignored.
                    reader.skipValue()
                }
                0 -> icon = nullableStringAdapter.fromJson(reader)
                // A JSON null for label throws unexpectedNull at once, while a label that never
                // appears is caught after endObject by missingProperty.
                1 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        return DefaultCard.Citation(
            icon = icon,
            label = label ?: throw Util.missingProperty("label", "label", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultCard.Citation?) {
        // A null citation throws here rather than being written as JSON null; nullSafe() is needed
        // for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    /**
     * The capacity of 42 matches the output "GeneratedJsonAdapter(DefaultCard.Citation)": 21 + 20
     * + 1 characters.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DefaultCard.Citation").append(')')
        }
}
