/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * An update of the route the engine draws: each holds the part of the route still ahead of
 * the user (empty when there is none).
 */
package app.mapstate

import mapmodel.MapCoordinate

sealed class RouteUpdate {
    abstract val segment: List<MapCoordinate>

    /** The route's directions changed. */
    object DirectionState : RouteUpdate() {
        override val segment: List<MapCoordinate> = emptyList()
    }

    /** The user moved along the route. */
    data class Progress(override val segment: List<MapCoordinate>) : RouteUpdate()
}
