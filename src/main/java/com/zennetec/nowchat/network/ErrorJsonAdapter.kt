/*
 * Converts Error objects to and from JSON objects with optional "message" and "type" fields, using
 * Moshi. fromJson keeps a bitmask recording which fields were present. When both are present, it
 * calls the two-argument constructor. Otherwise it looks up Kotlin's default-argument constructor
 * by reflection, caches it, and passes the mask so that missing fields take their declared
 * defaults.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

    /**
     * One adapter that accepts null serves both fields. An explicit JSON null still counts as
     * present and sets the field to null rather than to its default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String {
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Error").append(')')
        return sb.toString()
    }
    override fun fromJson(reader: JsonReader): Error {
        // Each cleared bit marks a property read from JSON; -4 means both were present.
        var bitCorrection356: Int = -1
        var message: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra keys
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    bitCorrection356 = bitCorrection356 and 0x0001.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    bitCorrection356 = bitCorrection356 and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        if (bitCorrection356 == -4) {
            return Error(message, type)
        }
        // The lookup result is cached in a volatile field so later partial objects reuse it.
        // Threads racing on the first call may each do the lookup.
        val constructorLocal: Constructor<Error>? = constructorRef ?: run {
            val localVal: Constructor<Error> =
                Error::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java,
                )
            this.constructorRef = localVal
            localVal
        }
        // Example: with only "message" present the mask is -2, so bit 1 is still set and type
        // takes its default while message keeps the value read.
        return constructorLocal!!.newInstance(
            message,
            type,
            bitCorrection356,
            null,
        )
    }
    override fun toJson(writer: JsonWriter, value: Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written, even for null values; whether null entries reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
