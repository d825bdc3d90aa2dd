/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A route's change of floor (stairs, elevator) drawn where the segment ends: up or down to the next
 * floor, with the icon that shows which (its name on the map, its arrow's vector path and scale).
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

    val name: String
        get() = iconName

    val scale: Float
        get() = 0.3f

    val createIcon: ConnectorIcon
        get() = if (isUp) ConnectorIcon.UP else ConnectorIcon.DOWN

    /** The arrow drawn for a connector, as vector path data in a 24 x 24 box. */
    enum class ConnectorIcon(val path: String) {
        UP("M12,4 L20,14 L15,14 L15,20 L9,20 L9,14 L4,14 Z"),
        DOWN("M12,20 L20,10 L15,10 L15,4 L9,4 L9,10 L4,10 Z")
    }
}
