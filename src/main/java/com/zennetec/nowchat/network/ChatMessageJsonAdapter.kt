/*
 * Converts ChatMessage objects to and from JSON objects with a required "data" value of any JSON
 * shape and two String fields, "type" and "source". fromJson fails on an explicit null for any
 * field and on a missing "data", while tracking the presence of "type" and "source" in a bit mask.
 * When both are present, it uses the primary constructor. Otherwise it uses the cached
 * default-arguments constructor so their defaults apply, and toJson writes all three keys.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [ChatMessage].
 */
class ChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "type",
        "source",
    )

    /**
     * Because "data" is typed Any, Moshi's adapter decodes it as whatever JSON shape arrives, such
     * as a map, list, string, number or boolean.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "data",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChatMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessage {
        var data_: Any? = null
        var type: String? = null
        var source: String? = null
        // Only bits 0x2 and 0x4, for "type" and "source", are ever cleared. "data" has no default,
        // so its bit is never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing "data" is caught after the loop, because data_ stays null when the
                    // key never appears.
                    val value = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )
                    data_ = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                    type = value
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "source",
                        "source",
                        reader,
                    )
                    source = value
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 0x2 and 0x4 cleared, while bit 0 stays set. For example, JSON
        // with only "data" and "type" gives 0xfffffffb and takes the reflective path.
        if (mask0 == (0xfffffff9).toInt()) {
            return ChatMessage(
                data = data_ ?: throw Util.missingProperty(
                    "data_",
                    "data",
                    reader,
                ),
                type = type!!,
                source = source!!,
            )
        }
        // Looked up once and cached. The signature is the three properties, then the Int mask and
        // the compiler's default-constructor marker.
        val localConstructor = constructorRef ?: run {
            val newInstance = ChatMessage::class.java.getDeclaredConstructor(
                Any::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                constructorRef = this
            }
            newInstance
        }
        // A missing "type" or "source" is passed as null with its mask bit still set, so the
        // constructor substitutes the declared default. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            data_ ?: throw Util.missingProperty(
                "data_",
                "data",
                reader,
            ),
            type,
            source,
            mask0,
            null
        )
    }

    /**
     * Throws on a null message. Nulls inside the message can't occur here, since all three
     * properties are non-null.
     */
    override fun toJson(writer: JsonWriter, value: ChatMessage?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        anyAdapter.toJson(writer, value.data)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}
