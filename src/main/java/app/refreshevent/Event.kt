package app.refreshevent

/**
 * What the client refresh reacts to; the key names the changed data. The data changes themselves
 * are [refreshevents.Event2]; [Online] is the app coming back online.
 */
abstract class Event(private val key: String) {
    fun key(): String = key

    object Online : Event("online")
}
