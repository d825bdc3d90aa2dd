package locationstate

import location.HeadingUpdate

/** The latest heading: none yet, or the last update received. */
sealed class StatusState {
    object Initial : StatusState()

    data class Status(val heading: HeadingUpdate) : StatusState()
}
