/*
 * Defines the map operations the app relies on: loading a style, controlling the camera and
 * fitting it to a path, switching gestures, resolving taps, listing attributions, and showing
 * indoor location. Camera changes, map clicks and location updates arrive as shared flows instead
 * of listener registrations.
 */
package app.indoor

import android.content.Context
import android.graphics.Color
import app.location.IndoorLocation
import app.location.IndoorLocationProvider
import app.map3.MapTapResolver
import app.marker2.FollowUserMode
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Style as a0
import kotlinx.coroutines.flow.SharedFlow

interface MapController {
    fun loadStyle(url: String?, onStyleLoadedCallback: ((a0) -> Unit)?)
    val style: a0?
    val cameraStateEvents: SharedFlow<CameraEvent>
    fun animateCamera(cameraUpdate: com.mapbox.mapboxsdk.camera.CameraUpdate, animationDuration: Int? = null)
    /**
     * Returns a camera that keeps the path's leading points in view without zooming out to
     * minZoom, or null when no fit can be computed.
     */
    fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition?
    var cameraPosition: CameraPosition
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    val visibleBounds: LatLngBounds
    fun setRotateGesturesEnabled(enabled: Boolean)
    fun setPitchGesturesEnabled(enabled: Boolean)
    fun setZoomGesturesEnabled(enabled: Boolean)
    val mapClickEvents: SharedFlow<LatLngEvent>
    fun latLngToMapPoint(latLng: LatLng): MapTapResolver.MapItem
    fun pixelToMapPoint(x: Float, y: Float): MapTapResolver.MapItem
    val attributions: List<String>
    /**
     * Has effect only after the location component has registered for updates through the engine
     * that enableIndoorLocation installs.
     */
    fun updateIndoorLocation(indoorLocation: IndoorLocation?)
    fun setIndoorModeEnabled(enabled: Boolean)
    fun setFollowUserMode(followUserMode: FollowUserMode)

    /**
     * Needs a loaded style; positions and headings then come from the given provider.
     */
    fun enableIndoorLocation(
        indoorLocationProvider: IndoorLocationProvider,
        context: Context,
        mainColor: Color,
        backgroundColor: Color
    )

    /**
     * Current position read from the provider; null before a provider is set.
     */
    val indoorLocation: IndoorLocation?
    val indoorLocationEvents: SharedFlow<IndoorLocationEvent>
}
