package com.zennetec.sdk.rest.models.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * An app event the instance answers with actions (event results).
 */
class Event {

    /** backendName is the event's "Type" in the instance's JSON. */
    enum class EventType(val backendName: String) {
        @c_2("OnLogin")
        OnLogin("OnLogin"),
    }
}
