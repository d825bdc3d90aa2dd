package com.zennetec.sdk.rest.models.visualization

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Reads a visualization's properties, which the instance sends either as an object or as a string
 * holding that object's JSON. A plain Gson reads the object: through the context this
 * deserializer would be called again.
 */
class VisualizationPropertiesDeserializer : JsonDeserializer<VisualizationProperties> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VisualizationProperties? {
        val element = if (json.isJsonPrimitive && json.asJsonPrimitive.isString) JsonParser.parseString(json.asString) else json
        return if (element.isJsonObject) Gson().fromJson(element, VisualizationProperties::class.java) else null
    }
}
