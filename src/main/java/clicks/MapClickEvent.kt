/*
 * Turns the map layer's two event kinds into one click type. The first from maps a campus,
 * building or place click to its sysId and name. The second maps a selected location to a Point
 * with a converted coordinate, or None to Unknown.
 */
package clicks

import app.mapstate.CameraMove
import app.mapstate.SelectionEvent
import coordinate.Coordinate

/** A tap on the indoor map: on a campus, a building, a place or a bare point, or on nothing known. */
sealed class MapClickEvent {
    data class Campus(val id: String, val name: String) : MapClickEvent()

    data class Building(val id: String, val name: String) : MapClickEvent()

    data class Place(val id: String, val name: String) : MapClickEvent()

    data class Point(val coordinate: Coordinate) : MapClickEvent()

    object Unknown : MapClickEvent()

    companion object {
        /**
         * Each branch builds an event, so this never returns null even though its return type
         * allows it.
         */
        fun from(cameraMove: CameraMove): MapClickEvent? = when (cameraMove) {
            is CameraMove.CampusClick -> Campus(cameraMove.campus.sysId, cameraMove.campus.name)
            is CameraMove.BuildingClick -> Building(cameraMove.building.sysId, cameraMove.building.name)
            is CameraMove.PlaceClick -> Place(cameraMove.place.sysId, cameraMove.place.name)
        }

        fun from(selectionEvent: SelectionEvent): MapClickEvent = when (selectionEvent) {
            is SelectionEvent.LocationSelected -> Point(Coordinate.fromMapCoordinate(selectionEvent.location))
            SelectionEvent.None -> Unknown
        }
    }
}
