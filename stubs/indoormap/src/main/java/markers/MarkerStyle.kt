/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * How a marker is drawn: its icon (name, scale, anchor, offset) and its title (text, colour,
 * anchor, offset, font size). Offsets are (x, y) pairs.
 */
package markers

data class MarkerStyle(
    val iconName: String? = null,
    val scale: Float? = null,
    val iconAnchor: String? = null,
    val iconOffset: Array<Float>? = null,
    val title: String? = null,
    val titleColor: String? = null,
    val titleAnchor: String? = null,
    val titleOffset: Array<Float>? = null,
    val fontSize: Float? = null
)
