package com.zennetec.sdk.rest.serializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * Dates travel as epoch milliseconds (UTC): the client asks for them with the header
 * Date-Format-Type: Epoch (api.mobile.DateFormatInterceptor).
 */
class UTCDateTypeAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(value.time)
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A number or a numeric string.
        return Date(reader.nextString().toLong())
    }
}
