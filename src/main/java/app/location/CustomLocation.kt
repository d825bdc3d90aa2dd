package app.location

import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable.MPINode

/** A device fix from the custom map's location provider: where, how precise (metres), which floor. */
class CustomLocation(val latitude: Double, val longitude: Double, val accuracy: Double, val floorLevel: Int?) {

    /** True when the blue dot has snapped to a node of the shown map, so the fix can be drawn on it. */
    fun isOnMap(map: MPIMap?, nearestNode: MPINode?): Boolean = map != null && nearestNode?.map == map.id

    override fun toString(): String = "CustomLocation(latitude=$latitude, longitude=$longitude, accuracy=$accuracy, floorLevel=$floorLevel)"
}
