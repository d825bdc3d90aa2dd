/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The map's places: campuses, buildings, floors, areas and the places (rooms, points of interest)
 * in them, each known by its sys_id.
 */
package mapmodel

import com.zennetec.indoormap.data.model.FloorEntity

sealed class Place : Location2 {
    abstract val sysId: String

    val id: String
        get() = sysId

    data class Campus(override val sysId: String, val name: String) : mapmodel.Place()

    data class Building(override val sysId: String, val name: String, val address: String? = null) : mapmodel.Place()

    data class Floor(override val sysId: String, val name: String, val level: Int) : mapmodel.Place() {
        companion object {
            fun toEntity(floor: Floor): FloorEntity = FloorEntity(floor.sysId, floor.name, floor.level)
        }
    }

    /** An area (a room, a space the map draws) is a place: a route to it is a route to that place. */
    class Area(sysId: String, name: String) : Place(sysId, name)

    /** Equal by kind, sys_id and name. */
    open class Place(override val sysId: String, val name: String) : mapmodel.Place() {
        override fun equals(other: Any?) = other is Place && other.javaClass == javaClass && other.sysId == sysId && other.name == name

        override fun hashCode() = 31 * sysId.hashCode() + name.hashCode()

        override fun toString() = "${javaClass.simpleName}(sysId=$sysId, name=$name)"
    }
}
