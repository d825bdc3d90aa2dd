/*
 * Holds the current and previous route directions plus the maps the current path crosses, all as
 * mutable fields.
 */
package app.custommap

import com.mappedin.sdk.models.MPIDirections
import com.mappedin.sdk.models.MPIMap

data class CustomMapDirections(
    var previousDirections: MPIDirections? = null,
    var directions: MPIDirections? = null,
    var currentPathMaps: MutableList<MPIMap> = mutableListOf()
) {
    // previousDirections is not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMapDirections

        if (directions != other.directions) return false
        if (currentPathMaps != other.currentPathMaps) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes only directions and currentPathMaps, matching equals. Changing either
        // field while an instance is a hash key changes its hash.
        var result = directions?.hashCode() ?: 0
        result = 31 * result + currentPathMaps.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomMapDirections(previousDirections=$previousDirections, directions=$directions, currentPathMaps=$currentPathMaps)"
    }
}
