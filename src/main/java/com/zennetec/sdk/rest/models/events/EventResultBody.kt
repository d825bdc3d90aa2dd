package com.zennetec.sdk.rest.models.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * A client event (by its model identifier) sent to the instance to run, with the request context
 * of the screen it comes from and the user's time zone; the instance answers with its result.
 */
data class EventResultBody(
    @c_2("EventId")
    val eventId: String? = null,
    @c_2("RequestContext")
    val requestContext: String? = null,
    @c_2("TimeZone")
    val timeZone: String? = null,
)
