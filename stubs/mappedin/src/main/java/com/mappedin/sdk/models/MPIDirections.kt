/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. A route between two places: its path of nodes.
 */
package com.mappedin.sdk.models

data class MPIDirections(val path: List<MPINavigatable.MPINode> = emptyList())
