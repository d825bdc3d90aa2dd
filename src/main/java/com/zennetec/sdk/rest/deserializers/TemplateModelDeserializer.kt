/*
 * Picks a template's concrete class from its "Type" member, then reads the whole object as that
 * class through the same context.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import java.lang.reflect.Type

/**
 * The "Type" member names the template's class; an unknown type reads as a plain BaseTemplateModel.
 */
class TemplateModelDeserializer : JsonDeserializer<TemplateModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TemplateModel {
        // A missing "Type" deserializes to null and falls back to UNKNOWN.
        val type = context.deserialize<TemplateType?>(json.asJsonObject.get("Type"), TemplateType::class.java)
            ?: TemplateType.UNKNOWN
        // The context applies any adapter registered for type.classOf, so that class must not be
        // TemplateModel itself, or this deserializer would call itself again.
        return context.deserialize(json, type.classOf)
    }
}
