/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A point (with its floor) and a camera position as the map engine takes them.
 */
package com.zennetec.indoormap.data.model

data class FloorEntity(val sysId: String, val name: String, val level: Int)

data class CoordinateEntity(val latitude: Double, val longitude: Double, val floor: FloorEntity?)

data class CameraEntity(val coordinate: CoordinateEntity)
