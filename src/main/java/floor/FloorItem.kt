/*
 * Identifies a floor by system id and display name, and equality and hashing use both fields, so
 * two items with the same id but different names differ; from copies both values out of a Level's
 * floor.
 */
package floor

import mapmodel.Level

class FloorItem(val id: String, val floorName: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is FloorItem -> this.id == other.id && this.floorName == other.floorName
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + floorName.hashCode()
        return result
    }

    override fun toString() = "FloorItem(id=$id, floorName=$floorName)"

    companion object {
        fun from(level: Level): FloorItem = FloorItem(level.floor.sysId, level.floor.name)
    }
}
