/*
 * Serializes an AccessState by passing each subtype back to the Gson context. The AccessHash and
 * SessionAccess results must also be JSON objects.
 */
package com.zennetec.sdk.zeroTrust

import access.AccessState
import access.AccessState.AccessHash
import access.AccessState.SessionAccess
import access.AccessState.Unknown
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AccessStateSerializer : JsonSerializer<AccessState> {
    override fun serialize(
        src: AccessState,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return when (src) {
            is Unknown -> {
                context.serialize(src)
            }
            is AccessHash -> {
                // asJsonObject throws when the context produces anything other than an object, so
                // this branch fails instead of returning a primitive.
                context.serialize(src).asJsonObject
            }
            is SessionAccess -> {
                context.serialize(src).asJsonObject
            }
            else -> context.serialize(src)
        }
    }
}
