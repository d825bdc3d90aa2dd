/*
 * Expands entity references inside a Gson tree by walking arrays and objects recursively. Each
 * reference object is replaced with the document an EntityStore returns for its id. Arrays and
 * objects are changed in place and returned, while primitives and nulls come back as given. A
 * resolved entity is walked in turn, so references nested inside it are expanded too.
 */
package app.offline2

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException

class EntityResolver {

    interface EntityStore {

        @Throws(IOException::class)
        fun get(key: String): JsonElement?
    }

    /**
     * Only an object whose single key is _EntityId_ with a string value counts as a reference, so
     * {"_EntityId_":"x","a":1} gives null.
     */
    private fun getEntityId(jsonObject: JsonObject): String? {
        val entityId = jsonObject.get("_EntityId_")
        if (entityId == null) {
            return null
        } else if (jsonObject.keySet().size != 1) {
            return null
        } else {
            if (entityId.isJsonPrimitive) {
                val primitive = entityId.asJsonPrimitive
                if (primitive.isString) {
                    return primitive.asString
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun resolveEntities(parentElement: JsonElement, entityStore: EntityStore): JsonElement {
        when {parentElement.isJsonArray -> {
            val jsonArray = parentElement.asJsonArray
            var i: Int = 0

            for (element in jsonArray) {
                jsonArray.set(i, resolveEntities(element, entityStore))
                i++
            }
            return jsonArray
            }

        parentElement.isJsonObject -> {
            val jsonObject = parentElement.asJsonObject
            val id = getEntityId(jsonObject)
            if (id != null) {
                val entity = entityStore.get(id)
                // If the store has no entry, the reference object is kept and walked like any
                // other object.
                if (entity != null) {
                    return resolveEntities(entity, entityStore)
                }
            }
            // Recurse through object properties attempting to resolve entities
            for ((key, value) in jsonObject.entrySet()) {
                jsonObject.add(key, resolveEntities(value, entityStore))
            }
            return jsonObject
            }
        }
        return parentElement
    }
}
