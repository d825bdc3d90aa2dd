/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A point on the map, on a floor or outdoors (no floor).
 */
package mapmodel

data class MapCoordinate(
    val latitude: Double,
    val longitude: Double,
    val floor: Place.Floor?
) : Location2
