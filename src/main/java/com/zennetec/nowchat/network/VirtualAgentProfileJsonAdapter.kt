/*
 * Reads and writes VirtualAgentProfile as a JSON object with a single avatar key, handing the
 * string value to a nullable-string adapter obtained from Moshi.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class VirtualAgentProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualAgentProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatar")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VirtualAgentProfile").append(')')
    }

    override fun fromJson(reader: JsonReader): VirtualAgentProfile {
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a missing avatar key leaves
            // avatar null, the same as an explicit JSON null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { avatar = nullableStringAdapter.fromJson(reader) }
            }
        }
        reader.endObject()
        return VirtualAgentProfile(
            avatar = avatar)
    }

    override fun toJson(writer: JsonWriter, value_: VirtualAgentProfile?) {
        // Only a null profile is rejected here, while a null avatar is passed on to the string
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
