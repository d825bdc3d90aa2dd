/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. A route between two places: its path of nodes.
 */
package com.mappedin.sdk.models

data class MPIDirections(
    val path: List<MPINavigatable.MPINode> = emptyList(),
    val instructions: List<MPIInstruction> = emptyList()
)

/** One step of a route: its text, its length, its turn and the maps it leaves and reaches. */
data class MPIInstruction(
    val instruction: String = "",
    val distance: Double = 0.0,
    val action: Action? = null,
    val bearing: MPIBearingType? = null
) {
    data class Action(val fromMap: MPIMap? = null, val toMap: MPIMap? = null)
}
