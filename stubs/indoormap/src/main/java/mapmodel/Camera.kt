/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A camera position: the point it centres on and its zoom, bearing, tilt and padding (left, top,
 * right, bottom), each left as it is when null.
 */
package mapmodel

data class Camera(
    var center: MapCoordinate? = null,
    var bearing: Double? = null,
    var tilt: Double? = null,
    var zoom: Double? = null,
    var padding: List<Double>? = null
)
