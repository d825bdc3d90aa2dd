/*
 * Turns a JSON object into a Conversation and back, mapping the wire names topicId, topicTypeName,
 * partial and deviceType onto conversationId, topicName, isPartial and deviceTypeString. The
 * per-type adapters are resolved once from Moshi when the adapter is built, and every call reuses
 * them. fromJson records in a bit mask which properties appeared. If all six were present, it
 * calls the primary constructor directly. Otherwise it calls the Kotlin defaults constructor by
 * reflection with that mask, so absent properties take their declared defaults. toJson writes the
 * same six names, so its output reads back through fromJson's direct path.
 */
package com.zennetec.nowchat.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Conversation>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson; reordering the names would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topicId", "topicTypeName", "messages", "status", "partial", "deviceType"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")

    /**
     * Shared by topicName and deviceTypeString, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "topicName")

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            ),
            emptySet(),
            "messages"
        )

    private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
        moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPartial")

    // Cached synthetic constructor that applies default values for missing properties
    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Conversation").append(')')
    }

    override fun fromJson(reader: JsonReader): Conversation {
        var conversationId: String? = null
        var topicName: String? = null
        var messages: List<Map<String, Any>>? = null
        var status: ConversationStatus? = null
        var isPartial: Boolean? = null
        var deviceTypeString: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated known name is read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for topicId throws here. An absent topicId instead
                    // leaves bit 0 set, so the defaults path handles it.
                    conversationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationId", "topicId", reader)
                    // Bit 0 is cleared only after a non-null value was stored, which is what makes
                    // the String cast in the all-present branch hold.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    topicName = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the property becomes null rather
                    // than its default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    status = nullableConversationStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isPartial = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deviceTypeString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the six low bits of all-ones gives -64, not 0x3F. For example, if only topicId
        // and status arrive, the mask is -1 & ~1 & ~8 = -10, so the else branch runs with bits
        // 0x02, 0x04, 0x10 and 0x20 still set.
        if (mask0 == -64) {
            // All properties were present, so no defaults are needed
            return Conversation(
                conversationId as String,
                topicName,
                messages,
                status,
                isPartial,
                deviceTypeString
            )
        } else {
            // The parameter list must match Conversation's primary constructor in order, followed
            // by the Int mask and the marker; a mismatch throws NoSuchMethodException on first
            // use. Two threads may both look up the constructor before it is cached, and either
            // stored result works.
            val localConstructor: Constructor<Conversation> = this.constructorRef
                ?: Conversation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    ConversationStatus::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each set bit in mask0 tells the constructor to replace that argument with its
            // default, so the nulls passed for absent properties are not used.
            return localConstructor.newInstance(
                conversationId,
                topicName,
                messages,
                status,
                isPartial,
                deviceTypeString,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A name is written for every property. Whether null values appear in the output depends
        // on the writer's serializeNulls setting.
        writer.name("topicId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("topicTypeName")
        nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("messages")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("status")
        nullableConversationStatusAdapter.toJson(writer, value_.status)
        writer.name("partial")
        nullableBooleanAdapter.toJson(writer, value_.isPartial)
        writer.name("deviceType")
        nullableStringAdapter.toJson(writer, value_.deviceTypeString)
        writer.endObject()
    }
}
