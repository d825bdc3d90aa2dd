/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A marker on the map: its id, where it stands and how it is drawn.
 */
package mapmodel

import markers.MarkerStyle

data class MapMarker(
    val markerId: String,
    val coordinate: MapCoordinate,
    val option: MarkerStyle?
)
