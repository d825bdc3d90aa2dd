/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A legend entry of the map: its title and its image.
 */
package legend

class LegendSource(
    val title: String,
    val imageData: String
)
