package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): one entity of the offline download's entity store, by entity id: its type
 * and the JSON that replaces its placeholders.
 */
open class EntityStoreObject(
    @c_2("Type")
    private val type: String? = null,
    @c_2("Value")
    private val value: JsonElement? = null,
) {
    fun getType(): String? = type

    fun getValue(): JsonElement? = value
}
