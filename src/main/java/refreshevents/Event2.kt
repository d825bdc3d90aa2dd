package refreshevents

import app.refreshevent.Event

/** A change of the data behind the screens: a record loaded, updated, deleted or failed to load. */
sealed class Event2(key: String) : Event(key) {
    class Loaded(key: String) : Event2(key)

    class Updated(key: String) : Event2(key)

    class Deleted(key: String) : Event2(key)

    class Failed(key: String, val error: Throwable? = null) : Event2(key)
}
