/*
 * Converts ZonedDate to and from a single JSON string, with JSON null mapping to a null ZonedDate
 * in both directions.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.zennetec.sdk.rest.responces.ZonedDate
import java.time.ZonedDateTime

/**
 * A ZonedDate travels as its ISO-8601 text with offset and zone, e.g.
 * 2024-03-01T10:15:30+01:00[Europe/Paris].
 */
class ZonedDateTypeAdapter : TypeAdapter<ZonedDate>() {
    override fun write(out: JsonWriter, value: ZonedDate?) {
        if (value == null) out.nullValue() else out.value(value.dateTime.toString())
    }

    override fun read(reader: JsonReader): ZonedDate? {
        // nextString fails on a null token, so the null is consumed here first.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // ZonedDateTime.parse accepts the ISO zoned form that toString writes, so written values
        // read back; text without an offset, or any other malformed text, makes parse throw
        // DateTimeParseException.
        return ZonedDate(ZonedDateTime.parse(reader.nextString()))
    }
}
