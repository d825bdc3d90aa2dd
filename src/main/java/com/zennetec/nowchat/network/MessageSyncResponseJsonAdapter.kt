/*
 * MessageSyncResponseJsonAdapter is a hand-written Moshi adapter that converts MessageSyncResponse
 * to and from a JSON object with three fields. fromJson reads names in any order, matching each
 * through options to a per-field delegate adapter. After endObject it builds the result.
 * responseTime is required, while messages and lastReadSerialNumber are optional. toJson writes
 * the same three names in a fixed order through the same delegate adapters.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

class MessageSyncResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageSyncResponse>() {

    /**
     * The positions 0, 1 and 2 here are the indices returned by selectName, which the branches in
     * fromJson rely on. Reordering these names without updating the branches would assign values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "responseTime",
        "messages",
        "lastReadSerialNumber"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "responseTime"
    )

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            ),
            setOf(),
            "messages"
        )

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can yield a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "lastReadSerialNumber"
    )

    override fun fromJson(reader: JsonReader): MessageSyncResponse {
        var responseTime: Long? = null
        var messages: List<Map<String, Any>>? = null
        var lastReadSerialNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for responseTime throws the c_2.unexpectedNull error here.
                    // A missing key is caught later, at construction.
                    responseTime = longAdapter.fromJson(reader)
                        ?: throw c_2.unexpectedNull("responseTime", "responseTime", reader)
                }
                1 -> {
                    messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                }
                2 -> {
                    lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If responseTime never appeared in the object, c_2.missingProperty throws. The two
        // optional fields simply stay null when absent.
        return MessageSyncResponse(
            responseTime = responseTime ?: throw c_2.missingProperty("responseTime", "responseTime", reader),
            messages = messages,
            lastReadSerialNumber = lastReadSerialNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageSyncResponse?) {
        if (value_ == null) {
            // Only non-null values can be written; wrapping the adapter with nullSafe handles a
            // null top-level value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseTime")
        longAdapter.toJson(writer, value_.responseTime)
        writer.name("messages")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("lastReadSerialNumber")
        nullableIntAdapter.toJson(writer, value_.lastReadSerialNumber)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals 21 characters for "GeneratedJsonAdapter(", plus 19 for
     * "MessageSyncResponse", plus 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageSyncResponse").append(')')
    }
}
