package screenevents

import app.refreshevent.Event
import changes.DocumentChange

/**
 * A refresh addressed to one screen, by the screen's id (its fragment tag, or the tab's ALP id).
 */
sealed class ScreenEvent(open val screenId: String) {

    /** The screen is asked to reload now. */
    data class Refresh(override val screenId: String) : ScreenEvent(screenId)

    /** The app came back online while the screen was loaded. */
    data class Online(override val screenId: String, val event: Event) : ScreenEvent(screenId)

    /** The data under [key] changed while the screen was loaded. */
    data class Generic(override val screenId: String, val key: String) : ScreenEvent(screenId)

    /** The document the screen shows changed on the instance: created or updated. */
    data class DocumentChanged(override val screenId: String, val change: DocumentChange.Type) : ScreenEvent(screenId)

    /** The screen's title is now [title]. */
    data class TitleEvent(override val screenId: String, val title: String) : ScreenEvent(screenId)
}
