/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The SDK's network source: the init, campus, floor, get_one and directions calls of the map
 * server (Remote is its implementation).
 */
package com.zennetec.indoormap.repository

import app.direction.DirectionMode
import app.marker2.MapViewOptions
import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import mapmodel.CampusInfo
import mapmodel.Location2
import mapmodel.Place

interface CustomMapItemWrapper {
    suspend fun fetchCampusResponse(viewTypeId: String, campusId: String): Result<CampusInfo>

    suspend fun fetchFloorResponse(viewTypeId: String, floorId: String): Result<FloorBody>

    suspend fun fetchDirection(campus: Place.Campus, directionMode: DirectionMode, from: Location2, to: Location2): Result<DirectionBody>

    fun initialize(mapViewOptions: MapViewOptions, callback: (InitializationBody?, Exception?) -> Unit)

    suspend fun fetchObject(viewTypeId: String, sysId: String, objectClass: String): Result<GetOneBody>
}
