/*
 * Immutable snapshot of a map camera: its center point, visible bounds and zoom level.
 */
package viewport

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class CameraState2 (val center: LatLng,
                    val bounds: LatLngBounds,
                    val zoom: Double)
