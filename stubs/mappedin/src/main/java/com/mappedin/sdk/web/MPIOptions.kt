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

    /** How a route is drawn. */
    class Journey
}
