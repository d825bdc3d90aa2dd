package locationstate

import location.LocationUpdate

/** The latest indoor position: none yet, or the last update received. */
sealed class LocationState {
    object Initial : LocationState()

    data class Location(val update: LocationUpdate) : LocationState()
}
