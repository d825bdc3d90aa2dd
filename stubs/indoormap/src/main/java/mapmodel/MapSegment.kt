/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A piece of a route on one floor (or outdoors on a campus): its path, the floors before and after
 * it, and the connector (stairs, elevator) that leads on to the next floor.
 */
package mapmodel

data class MapSegment(
    val path: List<MapCoordinate>,
    val floor: Place.Floor?,
    val campus: Place.Campus?,
    val previousFloor: Place.Floor?,
    val nextFloor: Place.Floor?,
    val connector: String?,
    val isFirst: Boolean,
    val isLast: Boolean
)
