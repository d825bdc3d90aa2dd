/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A route's change of floor (stairs, elevator) drawn where the segment ends: up or down to the next
 * floor, with the icon that shows which.
 */
package app.marker2

import mapmodel.MapCoordinate
import mapmodel.Place

data class ConnectorAnnotation(
    val coordinate: MapCoordinate,
    val nextFloor: Place.Floor?,
    val isUp: Boolean
) {
    val iconName: String
        get() = if (isUp) "connector_up" else "connector_down"
}
