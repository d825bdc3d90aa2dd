package tracking

import location.HeadingUpdate

/** The device's latest heading: none known, or the last update received. */
sealed class HeadingState {
    object Unavailable : HeadingState()

    data class Available(val heading: HeadingUpdate) : HeadingState()
}
