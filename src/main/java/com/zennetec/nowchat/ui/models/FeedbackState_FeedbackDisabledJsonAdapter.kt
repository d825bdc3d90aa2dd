/*
 * Moshi adapter that reads and writes FeedbackDisabled as a JSON object with no properties.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackState_FeedbackDisabledJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackDisabled>() {
    /**
     * With no names listed, selectName returns -1 for every key, so every property in the input is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): FeedbackState.FeedbackDisabled {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned on each call, and FeedbackDisabled equality ignores identity.
        return FeedbackState.FeedbackDisabled()
    }

    public override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackDisabled?) {
        if (value_ == null) {
            // Null is rejected here, so callers writing nullable values must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes {} whatever the value.
        writer.endObject()
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GeneratedJsonAdapter").append("(").append("FeedbackState.FeedbackDisabled")
            .append(")")
        return sb.toString()
    }
}
