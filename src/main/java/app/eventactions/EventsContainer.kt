package app.eventactions

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.events.Event

/**
 * The events of a button's metadata element ("Buttons" in the metadata), keyed by each event's
 * model identifier.
 */
class EventsContainer(
    @SerializedName("Events")
    private val events: Map<String, Event>? = null
) {
    /** No events when the element names none. */
    fun events(): Map<String, Event> = events ?: emptyMap()
}
