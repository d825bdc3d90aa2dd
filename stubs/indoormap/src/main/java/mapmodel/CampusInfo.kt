/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A campus as the SDK's campus call returns it.
 */
package mapmodel

import com.zennetec.indoormap.data.model.MapCampusEntity

data class CampusInfo(val campus: Place.Campus) {
    companion object {
        fun from(entity: MapCampusEntity): CampusInfo =
            CampusInfo(Place.Campus(checkNotNull(entity.sysId) { "Campus without sys_id" }, entity.title.orEmpty()))
    }
}
