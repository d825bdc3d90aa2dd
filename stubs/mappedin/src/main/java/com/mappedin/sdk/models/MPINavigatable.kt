/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. Something on a venue map that
 * a route can lead to: a node, a polygon (a room or desk) or a named location.
 */
package com.mappedin.sdk.models

sealed class MPINavigatable(val id: String) {
    /** A point of the venue's walkable graph; [map] is the id of the map it is on, if known. */
    class MPINode(id: String, val map: String? = null) : MPINavigatable(id)
    /** An area of one map (the map's id is [map]). */
    class MPIPolygon(id: String, val map: String) : MPINavigatable(id) {
        /** The locations this polygon belongs to. */
        var locations: List<MPILocation> = emptyList()
        /** The nodes through which the polygon is entered. */
        var entrances: List<MPINode> = emptyList()
    }

    /** A named place; [externalId] is the id the customer's own data gives it. */
    class MPILocation(id: String, val name: String, val externalId: String? = null) : MPINavigatable(id) {
        var polygons: List<MPIPolygon> = emptyList()
    }
}
