/*
 * Converts CancelTopicMessage to and from JSON with Moshi. Reading walks the object's names,
 * decodes each known field with a matching delegate adapter and skips unknown ones. It also clears
 * one bit of an int mask for each field it sees. When all six fields were present, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor, passing the
 * mask so that absent fields take their declared defaults. That constructor is looked up once and
 * cached. Writing emits the six fields in constructor order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("SpellCheckingInspection")
class CancelTopicMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelTopicMessage>() {
    /**
     * The order of these names fixes the indices 0 to 5 that selectName returns in fromJson.
     * Reordering the names without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
        "conversationId", "messageId", "direction", "sendTime", "richControl")

    /**
     * Serves both sessionId and conversationId, which may legitimately be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sessionId")

    /**
     * Serves messageId and direction. fromJson treats a null result from this adapter as an error
     * rather than falling back to a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "messageId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "sendTime")

    /**
     * Decodes richControl into Moshi's generic types: nested maps, lists, strings, doubles and
     * booleans.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "richControl")

    /**
     * Caches the synthetic constructor. It is volatile so that a lookup done on one thread becomes
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancelTopicMessage>? = null

    @Suppress("DEPRECATION", "ArbitraryMethodName")
    override fun fromJson(reader: JsonReader): CancelTopicMessage {
        var sessionId: String? = null
        var conversationId: String? = null
        var messageId: String? = null
        var direction: String? = null
        // This 0 is only a placeholder. If sendTime is absent, its mask bit stays set and the
        // constructor default replaces it.
        var sendTime: Long? = 0L
        var richControl: Map<String, Any>? = null
        // Starts with all bits set. Fields 0 to 5 clear bits 1, 2, 4, 8, 16 and 32, and any bit
        // still set tells the synthetic constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field stays null instead
                    // of taking its default.
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the field and the
                    // reader's path, so an explicit null here fails the whole parse.
                    messageId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messageId",
                                "messageId", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    direction = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("direction",
                                "direction", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    sendTime = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sendTime",
                                "sendTime", reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    // An explicit null richControl yields null, not the default cancelTopic map,
                    // because the bit is cleared either way.
                    richControl = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning every field was read. For
        // example, reading only messageId and sendTime leaves 0xFFFFFFEB, so the defaults path is
        // taken.
        if (mask == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, call the primary constructor directly
            return CancelTopicMessage(
                sessionId = sessionId,
                conversationId = conversationId,
                messageId = messageId as String,
                direction = direction as String,
                sendTime = sendTime!!,
                richControl = richControl
            )
        }
        // Reflectively invoke the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<CancelTopicMessage> =
            this.constructorRef ?: CancelTopicMessage::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing arguments are the mask and a null marker. With mask 0xFFFFFFEB, sessionId,
        // conversationId, direction and richControl get their defaults, while the passed messageId
        // and sendTime are kept.
        return localConstructor.newInstance(
            sessionId,
            conversationId,
            messageId,
            direction,
            sendTime,
            richControl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, message: CancelTopicMessage?) {
        if (message == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six fields in a fixed order regardless of their values.
        writer.beginObject()
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, message.sessionId)
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, message.conversationId)
        writer.name("messageId")
        stringAdapter.toJson(writer, message.messageId)
        writer.name("direction")
        stringAdapter.toJson(writer, message.direction)
        writer.name("sendTime")
        longAdapter.toJson(writer, message.sendTime)
        writer.name("richControl")
        nullableMapOfStringAnyAdapter.toJson(writer, message.richControl)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CancelTopicMessage").append(')')
    }
}
