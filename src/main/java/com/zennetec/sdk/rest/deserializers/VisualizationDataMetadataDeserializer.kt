/*
 * Resolves the concrete metadata class through BaseVisualizationDataMetadata.CREATOR.getType on
 * the raw element. It then decodes the whole element into that type's type.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata

class VisualizationDataMetadataDeserializer :
    JsonDeserializer<BaseVisualizationDataMetadata> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): BaseVisualizationDataMetadata? {
        val type = BaseVisualizationDataMetadata.CREATOR.getType(json)
        // When getType finds no type, the result is null rather than an exception.
        if (type != null) {
            return context.deserialize<BaseVisualizationDataMetadata>(json, type.type)
        } else {
            return null
        }
    }
}
