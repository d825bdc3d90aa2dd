package com.zennetec.sdk.rest.models.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * What the instance asks the app to do after an event (e.g. show popups after login).
 */
class EventResult(
    @c_2("Type")
    val eventType: Event.EventType? = null,
    @c_2("EventResultActions")
    val eventResultActions: List<EventResultAction>? = null,
    @c_2("CommonProperties")
    val commonProperties: CommonProperties? = null,
) {
    class EventResultAction(
        @c_2("Type")
        val type: EventResultActionType? = null,
        @c_2("PopupIds")
        val popupIds: List<String>? = null,
    ) {
        enum class EventResultActionType {
            @c_2("ShowPopup")
            ShowPopup,
        }
    }
}
