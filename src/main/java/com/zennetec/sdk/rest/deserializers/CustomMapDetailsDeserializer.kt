/*
 * Converts a JSON object into CustomMapDetails and back. Each member's type comes from
 * CustomMapDetails.customMapDetailsTypes under its lowercased key, defaulting to String. Serialize
 * hands the backing map to the Gson context.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import logging.CrashLogger

class CustomMapDetailsDeserializer : JsonDeserializer<CustomMapDetails>, JsonSerializer<CustomMapDetails> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext,
    ): CustomMapDetails? {
        // Null input returns null rather than an empty map.
        if (json == null) {
            return null
        }
        json.isJsonObject

        val customMapDetailsDict = hashMapOf<String, Any?>()
        val customMapDetailsObject = json.asJsonObject

        customMapDetailsObject.keySet()?.forEach { key ->
            val keyString = key.lowercase()
            val element = customMapDetailsObject.get(key)
            var jsonType = CustomMapDetails.customMapDetailsTypes[keyString]
            if (jsonType == null) {
                jsonType = String::class.java
            }
            try {
                // Null results are not stored, so a member holding JSON null is absent from the
                // map rather than mapped to null.
                context.deserialize<Any?>(element, jsonType)?.let { value ->
                    customMapDetailsDict[key] = value
                }
            } catch (exception: JsonParseException) {
                // A member whose value does not fit its listed type is reported to CrashLogger and
                // skipped, and the remaining keys still load.
                CrashLogger.logException(exception, "CustomMapDetails key $key is not type $jsonType; skipping")
            }
        }

        return CustomMapDetails(customMapDetailsDict)
    }

    override fun serialize(
        src: CustomMapDetails?,
        typeOfSrc: java.lang.reflect.Type?,
        context: JsonSerializationContext,
    ): JsonElement? = when (src) {
        // A null source produces a null element.
        null -> null
        else -> {
            context.serialize(src.backingMap)
        }
    }
}
