/*
 * Converts a JSON object into an Attributes map and back. Each member is decoded with the type
 * that Attributes.attributeTypes lists for its lowercased key, or as a String when the key is not
 * listed. Serialize writes the backing map straight through the Gson context.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import logging.Logger

class AttributesDeserializer : JsonDeserializer<Attributes>, JsonSerializer<Attributes> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): Attributes? {
        // A null element gives a null Attributes rather than an empty one.
        return when (json) {
            null -> {
                null
            }
            else -> {
                json.isJsonObject
                val jsonObject = json.asJsonObject

                val attributeMap = hashMapOf<String, Any?>()
                // The lookup uses the lowercased key, but the map keeps each key as sent, so
                // "Title" and "title" both find the "title" type yet stay separate entries.
                jsonObject.keySet().forEach { key ->
                    val keyString = key.lowercase()
                    val element = jsonObject.get(key)
                    var jsonType = Attributes.attributeTypes[keyString]
                    if (jsonType == null) {
                        jsonType = String::class.java
                    }
                    try {
                        // Members that decode to null are left out of the map. A member that fails
                        // its listed type is logged and dropped, and the remaining keys still
                        // load.
                        context.deserialize<Any?>(element, jsonType)?.let { value ->
                            attributeMap[key] = value
                        }
                    } catch (jpe: JsonParseException) {
                        Logger.d("Attributes key $key is not type $jsonType; skipping")
                    }
                }

                Attributes(attributeMap)
            }
        }
    }

    override fun serialize(
        src: Attributes?,
        typeOfSrc: java.lang.reflect.Type,
        context: JsonSerializationContext,
    ): JsonElement? {
        return when (src) {
            null -> { null }
            else -> {
                context.serialize(src.backingMap)
            }
        }
    }
}
