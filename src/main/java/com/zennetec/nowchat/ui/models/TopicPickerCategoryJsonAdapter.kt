/*
 * Reads and writes a TopicPickerCategory as a JSON object with a nullable label and a required
 * topics list, handing each field to an adapter taken from the Moshi instance passed in. fromJson
 * collects the fields in any order, skips unknown keys and builds the category after the object
 * closes. toJson writes both keys in a fixed order, label first.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

class TopicPickerCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopicPickerCategory>() {
    /**
     * The index order here drives the when in fromJson: 0 is label and 1 is topics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "topics")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val listOfOptionOfStringAdapter: JsonAdapter<List<Option<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            Option::class.java, String::class.java)), emptySet(), "topics")

    override fun toString(): String = "GeneratedJsonAdapter(${"TopicPickerCategory"})"

    override fun fromJson(reader: JsonReader): TopicPickerCategory {
        var label: String? = null
        var topics: List<Option<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins; -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> {
                    topics = listOfOptionOfStringAdapter.fromJson(reader)
                    // An explicit null for topics fails here at once, whereas a missing topics key
                    // fails only after the whole object has been read.
                    if (topics == null) {
                        throw c_2.unexpectedNull("topics", "topics", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopicPickerCategory(
            label = label,
            topics =  topics ?: throw c_2.missingProperty("topics", "topics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, category: TopicPickerCategory?) {
        if (category == null) {
            // A null category is rejected; wrapping the adapter with nullSafe lets null be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, category.label)
        writer.name("topics")
        listOfOptionOfStringAdapter.toJson(writer, category.topics)
        writer.endObject()
    }
}
