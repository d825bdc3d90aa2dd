/*
 * Decodes a filters model in two passes. A plain Gson first reads the base FiltersModel to learn
 * its displayType. A known display type then has the same JSON decoded through the context into
 * displayType.classOf.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel

class FiltersModelDeserializer : JsonDeserializer<FiltersModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?,
    ): FiltersModel {
        val gson = Gson()
        val filtersModel = gson.fromJson(json, FiltersModel::class.java)
        // A missing display type is set to UNKNOWN, which keeps the base model as the result.
        if (filtersModel.displayType == null) {
            filtersModel.displayType = DisplayType.UNKNOWN
        }

        if (filtersModel.displayType != DisplayType.UNKNOWN) {
            // If the subtype decode returns null, the base model from the first pass is returned
            // instead.
            context?.deserialize<FiltersModel>(json, filtersModel.displayType.classOf)?.let { filters ->
                return filters
            }
        }

        return filtersModel
    }
}
