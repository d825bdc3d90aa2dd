/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * Receives an indoor location provider's positions and headings.
 */
package app.location

interface IndoorLocationListener {
    fun onLocationChanged(location: IndoorLocation?)

    fun onHeadingChanged(heading: Float)
}
