/*
 * Declares what a direction screen uses to drive its map. SharedFlow streams report refresh
 * results, camera states, resolved map taps and indoor location events. Setter methods push
 * feature collections for the route, markers, trail and user position, and other methods move and
 * configure the camera. Implementations also expose a CoroutineScope for work such as collecting
 * these flows.
 */
package app.direction

import android.graphics.Bitmap
import app.mapstate.CameraState
import app.indoor.IndoorLocationEvent
import app.map3.MapTapResolver
import app.marker2.ConnectorAnnotation
import app.marker2.FollowUserMode
import mapmodel.Annotation
import mapmodel.Camera
import app.layers.MapLayer
import mapmodel.MapSegment
import app.location.IndoorLocationProvider
import app.location.IndoorLocation
import com.mapbox.geojson.FeatureCollection
import com.zennetec.indoormap.data.model.IconEntity
import kotlinx.coroutines.flow.SharedFlow as a0
import kotlinx.coroutines.CoroutineScope as m0_2
import viewport.CameraState2
import viewport.RefreshResult

interface DirectionMapController {
    fun observeEvents(): a0<RefreshResult>

    fun observeClicks(): a0<CameraState2>

    /**
     * Emissions may be null, so collectors need a branch for a tap that yields no item.
     */
    fun observeMapClicks(): a0<MapTapResolver.MapItem?>

    fun observeLocation(): a0<IndoorLocationEvent?>

    fun addImage(image: Bitmap, id: String)

    fun runOnStyleLoaded(action: Runnable)

    fun applyStyle(style: FollowUserMode)

    fun setIcons(features: List<IconEntity>)

    fun setLabels(features: List<MapLayer>)

    fun setMarkers(entities: List<ConnectorAnnotation>)

    fun setDestinationMarker(featureCollection: FeatureCollection)

    fun setStartMarker(featureCollection: FeatureCollection)

    fun setRouteFeatures(featureCollection: FeatureCollection)

    fun setOverlays(modifiers: List<MapLayer>)

    fun setUserLocation(featureCollection: FeatureCollection)

    fun setTrail(featureCollection: FeatureCollection)

    fun setPassedRoute(featureCollection: FeatureCollection)

    fun setDirectionLine(featureCollection: FeatureCollection)

    fun setPaddingOptions(options: IndoorLocation)

    fun toMapPoint(x: Float, y: Float): MapTapResolver.MapItem?

    fun setZoom(zoom: Double)

    fun setTracking(enabled: Boolean)

    /**
     * May return null. animateCamera needs a non-null Camera, while flyCamera accepts null and
     * takes its duration as a String, not animateCamera's nullable Int.
     */
    fun buildCameraUpdate(mapSegment: MapSegment, minZoom: Double): Camera?

    fun animateCamera(camera: Camera, animationDuration: Int?)

    fun flyCamera(camera: Camera?, duration: String)

    fun getIconScale(iconScale: Float): Number

    fun setCameraConfig(config: IndoorLocationProvider)

    fun clear()

    fun setTilt(tilt: Double)

    fun setRouteOutline(featureCollection: FeatureCollection)

    val scope: m0_2
    fun getPadding(): IndoorLocation?
    fun getRouteSteps(): List<Annotation?>?
    fun getCameraState(): a0<CameraState>
}
