package com.zennetec.sdk.rest.models.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * The result of a client event, posted back to the instance.
 */
data class EventResultBody(
    @c_2("EventId")
    val eventId: String? = null,
    @c_2("Result")
    val result: JsonElement? = null,
)
