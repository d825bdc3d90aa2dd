/*
 * Keeps metadata JSON in memory, keyed first by type and then by element id. cacheElements adds
 * entries, the getters read them, and only clear removes them.
 */
package app.metadata

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class MetadataRepository(
    private val gson: Gson,
) {
    companion object

    private val cache = HashMap<String, HashMap<String, JsonElement>>()

    fun clear() {
        cache.clear()
    }

    fun serializeElements(elementType: String): String {
        return gson.toJson(cache[elementType], MutableMap::class.java)
    }

    fun getTemplateButtons(documentId: String): List<ButtonInstance> {
        val documentStructure: JsonElement? =
            this.getElement("Templates", documentId)
        val buttons: MutableList<ButtonInstance> = ArrayList()
        // A missing template, or one without a ButtonInstances array, gives an empty list.
        val buttonIdArray = documentStructure?.asJsonObject
            ?.getAsJsonArray("ButtonInstances") ?: return buttons
        val buttonIdArraySize: Int = buttonIdArray.size()
        for (index in 0 until buttonIdArraySize) {
            val buttonInstanceId: String = buttonIdArray[index].asString
            val buttonStructure: JsonElement? = getElement("ButtonInstances", buttonInstanceId)
            // Gson returns null for an id with no cached entry, so such ids are skipped; the rest
            // keep the array's order.
            val buttonInstance: ButtonInstance = gson.fromJson(buttonStructure, ButtonInstance::class.java) ?: continue
            buttons += buttonInstance
        }
        return buttons
    }

    fun getElementJson(elementType: String, id: String): String? {
        return cache[elementType]?.get(id)?.toString()
    }

    fun getElement(elementType: String, id: String): JsonElement? {
        return cache[elementType]?.get(id)
    }

    /**
     * Merges input such as {"Buttons": {"b1": {...}}} into cache["Buttons"]["b1"], and a repeated
     * id replaces the earlier element. Input that isn't a JSON object is ignored; each of its
     * values must itself be a JSON object, or the cast fails.
     */
    fun cacheElements(element: JsonElement?) {
        val elements = element as? JsonObject ?: return
        for (metadataType in elements.keySet()) {
            val allMetadataValuesForType = elements[metadataType] as JsonObject
            for (metadataValue in allMetadataValuesForType.keySet()) {
                val metadataElement = allMetadataValuesForType[metadataValue] as JsonElement
                val cacheForType = cache.getOrPut(metadataType) {
                    HashMap()
                }
                cacheForType[metadataValue] = metadataElement
            }
        }
    }
}
