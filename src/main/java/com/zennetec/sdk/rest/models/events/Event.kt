package com.zennetec.sdk.rest.models.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * An app event the instance answers with actions (event results).
 */
class Event {

    /** What the event answers (its "Type"). */
    @c_2("Type")
    val type: EventType? = null

    /** backendName is the event's "Type" in the instance's JSON. */
    enum class EventType(val backendName: String) {
        @c_2("OnLogin")
        OnLogin("OnLogin"),
        @c_2("OnButtonClick")
        OnButtonClick("OnButtonClick"),
    }
}

/** The events of a map (keyed by the event's model identifier) that answer a button click, in map order. */
fun Map<String, Event>.getOnButtonClickEvents(): List<Map.Entry<String, Event>> =
    entries.filter { it.value.type == Event.EventType.OnButtonClick }
