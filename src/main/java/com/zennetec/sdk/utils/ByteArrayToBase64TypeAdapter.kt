/*
 * Gson adapter that turns a byte array into one Base64 text value and back, both directions using
 * the NO_WRAP flag.
 */
package com.zennetec.sdk.utils

import android.util.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Byte arrays travel as one Base64 string instead of a JSON array of numbers.
 */
class ByteArrayToBase64TypeAdapter : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {
    /**
     * NO_WRAP leaves out line breaks, so the value stays one unbroken string; the bytes 1, 2, 3
     * become AQID.
     */
    override fun serialize(src: ByteArray, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))

    /**
     * Base64.decode throws IllegalArgumentException when the text is not valid Base64.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ByteArray =
        Base64.decode(json.asString, Base64.NO_WRAP)
}
