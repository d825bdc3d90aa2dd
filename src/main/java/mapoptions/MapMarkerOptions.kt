package mapoptions

/** How a marker's icon is drawn: its anchor and its scale (null keeps the map's own). */
data class MapMarkerOptions(
    val iconAnchor: String? = null,
    val iconScale: Float? = null
)
