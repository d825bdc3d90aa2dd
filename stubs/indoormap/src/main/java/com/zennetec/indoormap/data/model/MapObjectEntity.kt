/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The map objects the SDK's server sends, told apart by their "object_class" (Campus, Building,
 * Place, Floor).
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

abstract class MapObjectEntity {
    @SerializedName("sys_id")
    val sysId: String? = null

    @SerializedName("title")
    val title: String? = null
}

class MapCampusEntity : MapObjectEntity()

class MapBuildingEntity : MapObjectEntity()

class MapPlaceEntity : MapObjectEntity()

class MapFloorEntity : MapObjectEntity()
