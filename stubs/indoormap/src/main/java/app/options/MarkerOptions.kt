/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * How a marker added to the map is drawn.
 */
package app.options

import markers.MarkerStyle

data class MarkerOptions(val style: MarkerStyle)
