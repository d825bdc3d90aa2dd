/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. Something on a venue map that
 * a route can lead to: a node, a polygon (a room or desk) or a named location.
 */
package com.mappedin.sdk.models

sealed class MPINavigatable(val id: String) {
    class MPINode(id: String) : MPINavigatable(id)
    class MPIPolygon(id: String) : MPINavigatable(id)
    class MPILocation(id: String, val name: String) : MPINavigatable(id)
}
