/*
 * Maps RenderType to and from a JSON string. Reading accepts only a string primitive and hands it
 * to RenderType.parse. Writing emits lowercaseStringValue, so a value without one, like a null
 * input, produces no element.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType

class ParameterRenderTypeDeserializer :
    JsonDeserializer<RenderType>, JsonSerializer<RenderType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): RenderType? {
        return when(json) {
            null -> null
            else -> {
                when(json.isJsonPrimitive) {
                    true -> {
                        val jsonPrimitive = json.asJsonPrimitive
                        // Numbers and booleans are primitives too, so they are rejected here and
                        // return null.
                        if (!jsonPrimitive.isString) {
                            return null
                        }
                        // RenderType.parse decides which text is accepted and what it maps to.
                        RenderType.parse(jsonPrimitive.asString)
                    }
                    else -> null
                }
            }
        }
    }

    override fun serialize(
        src: RenderType?,
        typeOfSrc: java.lang.reflect.Type,
        context: JsonSerializationContext,
    ): JsonElement? {
        return when(src) {
            null -> {
                null
            }
            else -> {
                // A RenderType whose lowercaseStringValue is null serializes to null instead of an
                // empty string.
                val string = src.lowercaseStringValue ?: return null
                JsonPrimitive(string)
            }
        }
    }
}
