/*
 * Decodes a homepage section by first parsing it as a plain AlpSectionModel with a fresh Gson.
 * When getType() names a subclass, the same JSON is decoded again through the context into that
 * subclass.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel

class HomepageSectionModelDeserializer : JsonDeserializer<AlpSectionModel> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): AlpSectionModel {
        val gson = Gson()
        var model = gson.fromJson(json, AlpSectionModel::class.java)
        // Base-class sections keep the first-pass object, because decoding AlpSectionModel through
        // the context would route back to this deserializer.
        if (model.getType().classOf == AlpSectionModel::class) {
            // do nothing
        } else {
            model = context.deserialize<AlpSectionModel>(json, model.getType().classOf.java)
        }
        return model
    }
}
