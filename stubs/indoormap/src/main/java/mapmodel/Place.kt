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

    data class Area(override val sysId: String, val name: String) : mapmodel.Place()

    data class Place(override val sysId: String, val name: String) : mapmodel.Place()
}
