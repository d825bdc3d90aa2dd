/*
 * Moshi adapter for FeedbackSingle. fromJson reads one object, keeps the last feedbackType value
 * seen, skips every other name and requires the property once the object ends, while toJson writes
 * it back as the only property.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeedbackState_FeedbackSingleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackSingle>() {
    /**
     * Index 0 in this list is the feedbackType branch in fromJson, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedbackType")

    private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
        moshi.adapter(FeedbackType::class.java, emptySet(), "feedbackType")

    public override fun fromJson(reader: JsonReader): FeedbackState.FeedbackSingle {
        var feedbackType: FeedbackType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with the property name and reader path, before the
                // missing-property check is reached.
                0 -> feedbackType = feedbackTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "feedbackType", "feedbackType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, are
                    // skipped, so reading resumes at the next property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackState.FeedbackSingle(
            feedbackType = feedbackType ?: throw missingProperty("feedbackType", "feedbackType",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackSingle?) {
        if (value_ == null) {
            // Null is rejected; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedbackType")
        feedbackTypeAdapter.toJson(writer, value_.feedbackType)
        writer.endObject()
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GeneratedJsonAdapter").append("(").append("FeedbackState.FeedbackSingle")
            .append(")")
        return sb.toString()
    }
}
