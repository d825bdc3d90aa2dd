/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A source of indoor positions and headings that the map's location component draws: started by
 * the map, it reports to its listener and keeps its latest fix and heading.
 */
package app.location

interface IndoorLocationProvider {
    fun setListener(listener: IndoorLocationListener?)

    fun start()

    fun currentLocation(): IndoorLocation?

    fun currentHeading(): Float
}
