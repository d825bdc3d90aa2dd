/*
 * Marker display settings; only the icon name and the 0.7 icon scale have non-null defaults, and
 * every other field defaults to null.
 */
package sc

data class MarkerOptions(
    val iconName: String = "default_marker_icon",
    val title: String? = null,
    val iconScale: Float? = .7f,
    val titleColor: String? = null,
    val titleAnchor: String? = null,
    val iconAnchor: String? = null,
    val titleOffset: Array<Float>? = null,
    val iconOffset: Array<Float>? = null,
    val titleFontSize: Float? = null,
) {
    companion object
}
