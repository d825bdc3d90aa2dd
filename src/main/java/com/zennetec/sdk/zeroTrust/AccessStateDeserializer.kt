/*
 * Builds an AccessState from a Gson JSON object by checking which key the object carries. An
 * accessHash key yields AccessHash, otherwise a sessionAccessFeatureEnabled key yields
 * SessionAccess, and anything else becomes Unknown.
 */
package com.zennetec.sdk.zeroTrust

import access.AccessState
import access.AccessState.AccessHash
import access.AccessState.SessionAccess
import access.AccessState.Unknown
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AccessStateDeserializer : JsonDeserializer<AccessState> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccessState {
        // Gson's asJsonObject throws if the element is an array or a primitive rather than an
        // object.
        val obj = json.asJsonObject
        return when {
            // This key is checked first, so an object carrying both keys becomes AccessHash and
            // its session flag is dropped.
            obj.has("accessHash") -> {
                AccessHash(
                    accessHash = obj["accessHash"]?.asString ?: ""
                )
            }

            obj.has("sessionAccessFeatureEnabled") -> {
                SessionAccess(
                    sessionAccessFeatureEnabled =
                    obj["sessionAccessFeatureEnabled"]?.asBoolean ?: false
                )
            }

            else -> {
                Unknown
            }
        }
    }
}
