/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A camera position: the point it centres on and its zoom, bearing, tilt and padding (left, top,
 * right, bottom), each left as it is when null.
 */
package mapmodel

data class Camera(
    val center: MapCoordinate? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val tilt: Double? = null,
    val padding: List<Double>? = null
)
