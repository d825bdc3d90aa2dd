/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * What the engine reports while the map is used: the building, campus and floor shown, the places
 * selected, taps on campuses, buildings and places, the user's position, and the camera.
 */
package app.mapstate

import mapmodel.MapCoordinate
import mapmodel.Place

sealed class BuildingChange {
    data class Selected(val building: Place.Building) : BuildingChange()

    data class Cleared(val building: Place.Building) : BuildingChange()

    object Reset : BuildingChange()
}

data class FloorChange(val campus: Place.Campus)

sealed class MapEvent {
    data class FloorSelected(val floor: Place.Floor) : MapEvent()

    data class PlaceSelected(val place: Place.Place) : MapEvent()

    data class Cleared(val place: Place.Place) : MapEvent()
}

sealed class SelectionEvent {
    data class LocationSelected(val location: MapCoordinate) : SelectionEvent()

    object None : SelectionEvent()
}

sealed class CameraMove {
    data class CampusClick(val campus: Place.Campus) : CameraMove()

    data class BuildingClick(val building: Place.Building) : CameraMove()

    data class PlaceClick(val place: Place.Place) : CameraMove()
}

/** The camera: still, or moving by a gesture, an API call or an animation the app started. */
sealed class CameraState {
    object Idle : CameraState()

    object Moving : CameraState()

    object Gesture : CameraState()

    object ApiAnimation : CameraState()

    object DeveloperAnimation : CameraState()
}
