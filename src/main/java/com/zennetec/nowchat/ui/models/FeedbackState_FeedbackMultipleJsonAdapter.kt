/*
 * Moshi adapter for FeedbackMultiple. fromJson walks the object once, matching the two known names
 * against options by index, storing each value in a local and skipping unknown names, and it
 * builds the result only after the object closes. toJson writes both properties in a fixed order
 * through the two delegate adapters, which are created once in the constructor.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeedbackState_FeedbackMultipleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackMultiple>() {
    /**
     * The indices here drive the when in fromJson: 0 is feedbackType and 1 is feedbackTypes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedbackType", "feedbackTypes")

    private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
        moshi.adapter(FeedbackType::class.java, emptySet(), "feedbackType")

    /**
     * Int::class.javaObjectType gives the boxed Integer needed as a type argument, and Moshi's map
     * adapter reads JSON object keys such as "2" as the integer 2.
     */
    private val mapOfIntFeedbackTypeAdapter: JsonAdapter<Map<Int, FeedbackType>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
            FeedbackType::class.java), emptySet(), "feedbackTypes")

    public override fun fromJson(reader: JsonReader): FeedbackState.FeedbackMultiple {
        var feedbackType: FeedbackType? = null
        var feedbackTypes: Map<Int, FeedbackType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a repeated name overwrites the earlier
                // value.
                0 -> feedbackType = feedbackTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "feedbackType", "feedbackType", reader)
                1 -> feedbackTypes = mapOfIntFeedbackTypeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("feedbackTypes", "feedbackTypes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property missing from the object fails here, after the whole object is read; for
        // example, {"feedbackType": ...} on its own throws for feedbackTypes.
        return FeedbackState.FeedbackMultiple(
            feedbackType = feedbackType ?: throw missingProperty("feedbackType", "feedbackType",
                    reader),
            feedbackTypes = feedbackTypes ?: throw missingProperty("feedbackTypes",
                    "feedbackTypes", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackMultiple?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedbackType")
        feedbackTypeAdapter.toJson(writer, value_.feedbackType)
        writer.name("feedbackTypes")
        mapOfIntFeedbackTypeAdapter.toJson(writer, value_.feedbackTypes)
        writer.endObject()
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GeneratedJsonAdapter").append("(").append("FeedbackState.FeedbackMultiple")
            .append(")")
        return sb.toString()
    }
}
