/*
 * Builds a ParameterDataValueMap from a JSON object in four passes over its members.
 * Reference-list selections, both single and in lists, are decoded into their own types and
 * removed from the object. The numbers returned by the injected ParameterDataIntegerParser are
 * handled the same way. Whatever remains is decoded as a generic string-keyed map and added last.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import parameterdata.ParameterDataIntegerParser

class ParameterDataValueMapDeserializer(
    private val parameterDataIntegerParser: ParameterDataIntegerParser,
) : JsonDeserializer<ParameterDataValueMap> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): ParameterDataValueMap? {
        // Arrays, primitives and null give null, not an empty map.
        if (json == null || !json.isJsonObject) {
            return null
        }
        val parameterData = ParameterDataValueMap()
        val jsonObject = json.asJsonObject
        // Gson's entrySet is a live view of the object, so each later pass sees only members not
        // yet removed.
        val jsonEntries = jsonObject.entrySet()

        // pre-process single ReferenceListSelection values separately
        val referenceListSelectionValues =
            jsonEntries.filter { entry ->
                entry.value.isJsonObject &&
                entry.value.asJsonObject.has("Value")
            }
        // Removing each claimed key keeps the final map pass from decoding it again, where putAll
        // would overwrite the typed value.
        referenceListSelectionValues.forEach { entry ->
            jsonObject.remove(entry.key)
            parameterData[entry.key] = context.deserialize(entry.value, ReferenceListSelection::class.java)
        }

        // pre-process lists of ReferenceListSelection values separately
        val referenceListSelectionValues2 =
            jsonEntries.filter { entry ->
                entry.value.isJsonArray &&
                entry.value.asJsonArray.size() > 0 &&
                entry.value.asJsonArray[0].isJsonObject &&
                entry.value.asJsonArray[0].asJsonObject.has("DisplayValue") &&
                entry.value.asJsonArray[0].asJsonObject.has("Value")
            }
        // Only the first element is checked. An array such as [{"Value":"1","DisplayValue":"One"}]
        // qualifies and is decoded whole as List<ReferenceListSelection>. An empty array stays for
        // the generic pass.
        referenceListSelectionValues2.forEach { entry ->
            jsonObject.remove(entry.key)
            parameterData[entry.key] = context.deserialize(entry.value, object : TypeToken<List<ReferenceListSelection>>() {}.type)
        }

        // pre-process number values separately
        val numberValues = parameterDataIntegerParser.parse(jsonEntries)
        // The parser sees only the members left after both reference-list passes.
        numberValues.forEach { parameterEntry ->
            jsonObject.remove(parameterEntry.key)
            parameterData[parameterEntry.key] = parameterEntry.value
        }

        // Remaining members go through Gson's plain Object handling, so nested objects become
        // maps, arrays become lists and numbers become Double.
        val nextDict: Map<String, Any?> =
            context.deserialize(
                jsonObject,
                TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
            )

        parameterData.putAll(nextDict)

        return parameterData
    }
}
