/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The user's position (blue dot) on a route, with how the route's start and end markers are drawn.
 */
package app.marker2

import markers.MarkerStyle

data class BlueDotState(
    val startingMarkerStyle: MarkerStyle?,
    val endingMarkerStyle: MarkerStyle?
)
