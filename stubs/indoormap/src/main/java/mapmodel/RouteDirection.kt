/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A route the engine computed: its segments in walking order, with its mode, its ends, its
 * turn-by-turn steps and its length in metres.
 */
package mapmodel

import app.direction.DirectionMode

data class RouteDirection(
    val segments: List<MapSegment>,
    val mode: DirectionMode? = null,
    val from: Location2? = null,
    val to: Location2? = null,
    val steps: List<Step> = emptyList(),
    val distance: Double = 0.0
) {
    /** One instruction of the route, on its floor, with the name of its icon image. */
    data class Step(
        val instruction: String,
        val shortInstruction: String?,
        val floor: Place.Floor?,
        val icon: String
    )
}
