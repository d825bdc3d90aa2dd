/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * How a map view opens: its instance, view type, the campuses it shows and what it centres on.
 */
package app.marker2

data class MapViewOptions(
    val baseUrl: String,
    val viewTypeId: String,
    val campusIds: List<String>? = null,
    val centerOnCampusId: String? = null,
    val centerOnBuildingId: String? = null,
    val centerOnFloorId: String? = null,
    val centerOnPlaceId: String? = null
)
