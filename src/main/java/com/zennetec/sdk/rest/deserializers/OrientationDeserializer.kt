/*
 * Matches a JSON string to an Orientation constant by name, ignoring case, so "horizontal" and
 * "HORIZONTAL" both give HORIZONTAL.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.accessibility4.Orientation

class OrientationDeserializer : JsonDeserializer<Orientation> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?,
    ): Orientation {
        Orientation.values().forEach { entry ->
            val entryString = entry.name
            if (entryString.equals(json?.asString, ignoreCase = true)) {
                return entry
            }
        }
        // A null element, or a string that matches no constant, falls back to HORIZONTAL.
        return Orientation.HORIZONTAL
    }
}
