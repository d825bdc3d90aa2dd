/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. Options of the map view's calls.
 */
package com.mappedin.sdk.web

import com.mappedin.sdk.models.MPINavigatable

class MPIOptions {
    /** What the camera frames: nodes and polygons. */
    data class Focus(
        val nodes: List<MPINavigatable.MPINode> = emptyList(),
        val polygons: List<MPINavigatable.MPIPolygon> = emptyList()
    )

    /** How a venue is first shown: the map to open, whether every location is labelled, the fill colour. */
    data class ShowVenue(val firstMapId: String?, val labelAllLocations: Boolean, val backgroundColor: String?)

    /** How a route is drawn: the icon of its floor changes, its path's look and its colour. */
    data class Journey(
        val connectionTemplateString: String? = null,
        val destinationMarkerTemplateString: String? = null,
        val departureMarkerTemplateString: String? = null,
        val pathOptions: Path? = null,
        val polygonHighlightColor: String? = null
    )

    /** How a path is drawn: colour, widths and its pulse. */
    data class Path(
        val color: String? = null,
        val drawDuration: Double? = null,
        val nearRadius: Double? = null,
        val farRadius: Double? = null,
        val nearZoom: Double? = null,
        val farZoom: Double? = null,
        val pulseColor: String? = null,
        val pulseIterations: Double? = null,
        val displayArrowsOnPath: Boolean? = null
    )

    /** Where a marker's HTML sits on its node. */
    enum class MARKER_ANCHOR { CENTER, TOP, BOTTOM, LEFT, RIGHT }

    data class Marker(val anchor: MARKER_ANCHOR = MARKER_ANCHOR.CENTER)

    /** How the device's blue dot is drawn. */
    data class BlueDot(val smoothing: Boolean = true, val showBearing: Boolean = false, val color: String? = null)
}
