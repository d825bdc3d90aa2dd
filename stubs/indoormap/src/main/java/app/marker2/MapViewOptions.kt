/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * How a map view opens: its instance, view type, the campuses it shows and what it centres on, its
 * colours, and the camera's zoom, bearing, pitch and padding (null keeps the camera's own).
 */
package app.marker2

import android.graphics.Color

data class MapViewOptions(
    val baseUrl: String,
    val viewTypeId: String,
    val campusIds: List<String>? = null,
    val centerOnCampusId: String? = null,
    val centerOnBuildingId: String? = null,
    val centerOnFloorId: String? = null,
    val centerOnPlaceId: String? = null,
    val mainColor: Color,
    val secondaryColor: Color,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val pitch: Double? = null,
    val padding: List<Double>? = null
)
