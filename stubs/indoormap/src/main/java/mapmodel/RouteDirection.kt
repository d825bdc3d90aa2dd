/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A route the engine computed: its segments in walking order.
 */
package mapmodel

data class RouteDirection(val segments: List<MapSegment>)
