package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting

class ItemSortingModelDeserializer : JsonDeserializer<ItemSorting> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?,
    ): ItemSorting {
        // A plain Gson maps fields directly; context would send ItemSorting back to this
        // deserializer. The served orders become the sorting's values.
        val gson = Gson()
        return gson.fromJson(json, ItemSorting::class.java).apply { offerItems() }
    }
}
