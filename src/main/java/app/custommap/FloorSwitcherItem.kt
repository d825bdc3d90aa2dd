/*
 * Value holder for one floor switcher entry: a map, an optional reference list item and a selected
 * flag. equals and hashCode both cover all three fields. Two entries are equal only when the map,
 * the reference item and the selection all match.
 */
package app.custommap

import app.document.model.ReferenceListItem
import com.mappedin.sdk.models.MPIMap

class FloorSwitcherItem(
    private val mpiMap: MPIMap,
    private val referenceListItem: ReferenceListItem? = null,
    private val selected: Boolean
) {
    fun getMpiMap(): MPIMap = mpiMap

    fun isSelected(): Boolean = selected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloorSwitcherItem) return false

        if (mpiMap != other.mpiMap) return false
        if (referenceListItem != other.referenceListItem) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mpiMap.hashCode()
        // Example: with no reference item and selected true, the result is 31 * (31 * map hash +
        // 0) + 1.
        result = 31 * result + (referenceListItem?.hashCode() ?: 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FloorSwitcherItem(mpiMap=$mpiMap, referenceListItem=$referenceListItem, isSelected=$selected)"
    }
}
