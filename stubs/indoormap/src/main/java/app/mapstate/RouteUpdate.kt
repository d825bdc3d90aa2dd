/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * An update of the route the engine draws.
 */
package app.mapstate

sealed class RouteUpdate {
    /** The route's directions changed. */
    object DirectionState : RouteUpdate()
}
