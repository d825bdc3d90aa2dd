/*
 * Decodes ClientRefreshMobilePropertyEntity with a fresh default Gson. That Gson has none of the
 * caller's registered adapters, so this deserializer is not entered again.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity

class ClientRefreshMobilePropertyEntityDeserializer : JsonDeserializer<ClientRefreshMobilePropertyEntity> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?,
    ): ClientRefreshMobilePropertyEntity {
        return try {
            val gson = Gson()
            gson.fromJson(json, ClientRefreshMobilePropertyEntity::class.java)
        } catch (e: Exception) {
            // Any failure, such as malformed or wrong-shaped JSON, yields an entity with all three
            // fields null instead of an exception.
            ClientRefreshMobilePropertyEntity(null, null, null)
        }
    }
}
