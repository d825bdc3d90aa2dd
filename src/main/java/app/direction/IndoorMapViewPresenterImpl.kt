/*
 * Wraps a map view so direction screens can drive it through one controller interface. flyCamera
 * loads the map and stores the controller, places the initial camera and loads the style; only
 * after the style loads do the layer setters and event collectors become active. Most setters
 * forward feature collections or layers to a CampusMapLayers instance and do nothing while it is
 * null. Camera, tap and indoor location events from the controller are collected on the view
 * lifecycle scope and re-emitted through shared flows that callers observe. mapController and
 * layerManager are the shared state, and both stay null until flyCamera's callbacks run.
 */
package app.direction

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.core.graphics.scale
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.mapstate.CameraState
import app.indoor.CameraEvent
import app.indoor.IndoorLocationEvent
import app.indoor.LatLngEvent
import app.indoor.MapController
import app.location.IndoorLocationProvider
import app.location.IndoorLocation
import app.map2.R
import app.map3.MapHelpers
import app.map3.MapMarkerBitmaps
import app.map3.MapTapResolver
import app.map3.TileUrlBuilder
import app.marker2.ConnectorAnnotation
import app.marker2.MapViewOptions
import app.marker2.FollowUserMode
import mapmodel.Annotation
import mapmodel.Camera
import mapmodel.MapCoordinate
import app.layers.MapLayer
import mapmodel.MapSegment
import mapmodel.Place
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.attribution.AttributionParser
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.zennetec.indoormap.data.model.IconEntity
import com.zennetec.indoormap.mapcore.MapLibreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import viewport.RefreshResult
import viewport.CameraState2

class IndoorMapViewPresenterImpl(
    private val context: Context,
    private val mapViewOptions: MapViewOptions,
    private val viewLifecycleOwner : LifecycleOwner,
    val mapCoreView: MapLibreView
) : DirectionMapController {

    /**
     * Assigned only inside flyCamera's map-ready callback. Methods that touch the map check it for
     * null first, so calls made before loading are dropped, except setCameraConfig, which queues
     * its provider.
     */
    private var mapController: MapController? = null

    /**
     * Created by initLayerManager once the style has loaded; every setter that forwards to it is a
     * no-op until then.
     */
    private var layerManager: CampusMapLayers? = null

    /**
     * Filled by flyCamera's attribution callback through setAttributions; getRouteSteps returns it
     * and sees null until that callback runs.
     */
    private var attributions: List<Annotation>? = null

    /**
     * Kept so a provider given to setCameraConfig before the controller exists can be enabled once
     * the style loads.
     */
    var indoorLocationProvider: IndoorLocationProvider? = null
        private set

    /**
     * Set by setCameraConfig when no controller exists yet and read by the style-loaded callback;
     * nothing resets it to false.
     */
    var isIndoorLocationPending = false
        private set

    /**
     * Registers the bitmap only when the style has no image under this id yet, so repeated
     * setMarkers or setIcons calls with the same name keep the first bitmap. Returns early when
     * MapHelpers reports the map unavailable.
     */
    private fun addImageIfAbsent(id: String, bitmap: Bitmap) {
        if (MapHelpers.isMapUnavailable(mapCoreView, mapController)) return
        val style = mapController?.style
        if (style?.getImage(id) == null) {
            mapController?.style?.addImage(id, bitmap)
        }
    }

    /**
     * replay = 1 lets a collector that subscribes after loading finished still receive the last
     * Idle or Error result; the extra buffer slot lets tryEmit succeed without suspending.
     */
    private val mapStateFlow = MutableSharedFlow<RefreshResult>(replay = 1, extraBufferCapacity = 1)

    /**
     * No replay, so tap results reach only collectors active at the time. The single extra slot
     * absorbs one pending value for a slow collector; once it is full, tryEmit returns false and
     * the value is dropped.
     */
    private val featureFlow = MutableSharedFlow<MapTapResolver.MapItem?>(extraBufferCapacity = 1)

    /**
     * Relays controller indoor location events unchanged, with the same no-replay, one-slot
     * buffering as the tap flow.
     */
    private val indoorStateFlow = MutableSharedFlow<IndoorLocationEvent>(extraBufferCapacity = 1)

    /**
     * Receives the camera snapshots that clear() emits.
     */
    private val cameraEventFlow = MutableSharedFlow<CameraState2>(extraBufferCapacity = 1)

    /**
     * Receives the CameraState produced by MapEventCollector for each controller camera event.
     */
    private val cameraStateFlow = MutableSharedFlow<CameraState>(extraBufferCapacity = 1)

    /**
     * Icon scales are 0.7 and 0.3 dp converted to pixels by getIconScale; on a display with
     * density 2.0 they become 1.4 and 0.6.
     */
    private fun initLayerManager(style: Style) {
        layerManager = CampusMapLayers(
            style,
            TileUrlBuilder(mapViewOptions.baseUrl, mapViewOptions.viewTypeId),
            getIconScale(0.7f).toFloat(),
            getIconScale(0.3f).toFloat(),
            mapViewOptions.mainColor
        )
    }

    /**
     * lifecycleScope is cancelled when the view lifecycle is destroyed, which also stops the
     * collectors launched in configureMapLibreListeners.
     */
    override val scope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /**
     * Launches one coroutine per controller event stream. Each reads mapController when it starts
     * and ends without collecting if it is null. Each call launches a new set, so running
     * flyCamera twice leaves two collectors on each stream.
     */
    private fun configureMapLibreListeners() {
        scope.launch {
            val mapController = mapController
            val cameraStateEvents = mapController?.cameraStateEvents
            cameraStateEvents?.collect(MapEventCollector())
        }
        scope.launch {
            val mapController = mapController
            val mapClickEvents = mapController?.mapClickEvents
            mapClickEvents?.collect(LocationCollector())
        }
        scope.launch {
            val mapController = mapController
            val indoorLocationEvents = mapController?.indoorLocationEvents
            indoorLocationEvents?.collect(IndoorStateCollector())
        }

    }


    private fun onMapReady() {
    }

    /**
     * Asks the controller for a position covering the path, passing minZoom through, and copies it
     * into the app's Camera. The floor is attached to the centre because the returned position
     * carries none. Returns null when there is no controller or the controller returns none.
     */
    private fun buildCameraForPath(
        path: List<Point>,
        minZoom: Double,
        floor: Place.Floor?,
    ): Camera? {
        val cameraPosition = mapController?.getCameraForPath(path, minZoom) ?: return null
        return Camera(
            center = MapCoordinate(
                latitude = cameraPosition.target.latitude,
                longitude = cameraPosition.target.longitude,
                floor = floor
            ),
            bearing = cameraPosition.bearing,
            tilt = cameraPosition.tilt,
            zoom = cameraPosition.zoom,
            padding = cameraPosition.padding.toList()
        )
    }

    // Copies the camera and overrides only the values that are given.
    private fun copyCamera(
        base: Camera?,
        zoom: Double?,
        bearing: Double?,
        pitch: Double?,
        padding: List<Double>?,
    ): Camera? {
        // A null base gives null, which makes flyCamera skip the initial camera placement.
        if (base == null) return null
        // Builds a new Camera so setting the overrides does not change base's own fields.
        val camera = Camera(base.center, base.bearing, base.tilt, base.zoom, base.padding)
        // Each override applies only when non-null; zoom 17.0 with bearing null keeps the base
        // bearing and sets zoom 17.0. The pitch argument is written to tilt.
        zoom?.let { camera.zoom = it }
        bearing?.let { camera.bearing = it }
        pitch?.let { camera.tilt = it }
        padding?.let { camera.padding = it }
        return camera
    }


    override fun observeClicks(): SharedFlow<CameraState2> {
        return cameraEventFlow
    }

    override fun setOverlays(buildingPolygons: List<MapLayer>) {
        layerManager?.setCampusLayers(buildingPolygons)
    }

    /**
     * Posts the runnable to the main thread's queue; it runs on a later main-loop pass and does
     * not wait for the style to load.
     */
    override fun runOnStyleLoaded(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    /**
     * Emits the current target, visible bounds and zoom into the flow returned by observeClicks.
     * MapEventCollector calls this on every CameraMoving event, so observers get a snapshot each
     * time the camera moves.
     */
    override fun clear() {
        val mapController = mapController ?: return
        cameraEventFlow.tryEmit(
            CameraState2(
                mapController.cameraPosition.target,
                mapController.visibleBounds,
                mapController.cameraPosition.zoom
            )
        )
    }

    override fun setRouteFeatures(featureCollection: FeatureCollection) {
        layerManager?.setDisableFeatures(featureCollection)
    }

    override fun setRouteOutline(featureCollection: FeatureCollection) {
        layerManager?.setBuildingHighlightFeatures(featureCollection)
    }

    /**
     * Converts screen pixel coordinates to a map item through the controller; returns null before
     * the map has loaded.
     */
    override fun toMapPoint(x: Float, y: Float): MapTapResolver.MapItem? {
        val mapController = mapController ?: return null
        return mapController.pixelToMapPoint(x, y)
    }

    override fun getRouteSteps(): List<Annotation>? {
        return attributions
    }

    override fun observeMapClicks(): SharedFlow<MapTapResolver.MapItem?> {
        return featureFlow
    }

    override fun applyStyle(opts: FollowUserMode) {
        mapController?.setFollowUserMode(opts)
    }

    /**
     * Returns the controller's current indoor location, or null before the map has loaded.
     */
    override fun getPadding(): IndoorLocation? {
        return mapController?.indoorLocation
    }

    /**
     * zoomBy is relative: 1.0 at zoom 15 animates to 16, and a negative value zooms out.
     */
    override fun setZoom(zoom: Double) {
        val newCameraPosition = CameraUpdateFactory
            .zoomBy(zoom)
        mapController?.animateCamera(newCameraPosition)
    }

    /**
     * Unlike addImageIfAbsent, this does not check whether the style already holds an image with
     * this name.
     */
    override fun addImage(bitmap: Bitmap, imageName: String) {
        if (MapHelpers.isMapUnavailable(mapCoreView, mapController)) return
        mapController?.style?.addImage(imageName, bitmap)
    }

    override fun getCameraState(): SharedFlow<CameraState> {
        return cameraStateFlow
    }


    /**
     * Without a controller the provider is stored and flagged as pending, and flyCamera's style
     * callback enables it later with the same two colours. Otherwise it is enabled immediately.
     */
    override fun setCameraConfig(indoorLocationProvider: IndoorLocationProvider) {
        val mapController = mapController ?: run {
            this.indoorLocationProvider = indoorLocationProvider
            isIndoorLocationPending = true
            return
        }
        mapController.enableIndoorLocation(
            indoorLocationProvider,
            context,
            mapViewOptions.mainColor,
            mapViewOptions.secondaryColor
        )
    }

    override fun observeLocation(): SharedFlow<IndoorLocationEvent> {
        return indoorStateFlow
    }

    override fun setTracking(enable: Boolean) {
        mapController?.setIndoorModeEnabled(enable)
    }

    override fun setPaddingOptions(padding: IndoorLocation) {
        mapController?.updateIndoorLocation(padding)
    }

    override fun setTilt(pitch: Double) {
        val newCameraPosition = CameraUpdateFactory
            .zoomBy(-pitch)
        mapController?.animateCamera(newCameraPosition)
    }

    override fun setDestinationMarker(featureCollection: FeatureCollection) {
        layerManager?.setCampusMarkerFeatures(featureCollection)
    }

    /**
     * Converts a dp value to pixels with the display density; 0.7 at density 3.0 gives 2.1.
     */
    override fun getIconScale(scale: Float): Number {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            scale,
            context.resources.displayMetrics
        )
    }

    override fun buildCameraUpdate(segment: MapSegment, minZoom: Double): Camera? {
        // Point.fromLngLat takes longitude first, so the arguments are swapped relative to the
        // coordinate's latitude and longitude order.
        val path = segment.path.map { Point.fromLngLat(it.longitude, it.latitude) }
        return buildCameraForPath(path, minZoom,segment.floor)
    }

    override fun setStartMarker(featureCollection: FeatureCollection) {
        layerManager?.setCampusHighlightFeatures(featureCollection)
    }

    /**
     * Builds one bitmap per marker, drawn from the icon path and scale in the main colour, and
     * registers it under the marker name. A name already present in the style keeps its earlier
     * image.
     */
    override fun setMarkers(directionMarkers: List<ConnectorAnnotation>) {
        directionMarkers.forEach { marker ->
            val bitmap = MapMarkerBitmaps.createDirectionBitmap(
                context,
                marker.createIcon.path,
                marker.scale,
                mapViewOptions.mainColor
            )
            addImageIfAbsent(marker.name, bitmap)
        }
    }

    /**
     * Sets only the fields that cameraUpdate holds; absent ones stay unset on the builder. A null
     * duration becomes 300 ms, and any value below 1 assigns the position at once instead of
     * animating, which flyCamera uses for the initial placement.
     */
    override fun animateCamera(cameraUpdate: Camera, duration: Int?) {
        val durationMs = duration ?: 300
        val builder = CameraPosition.Builder()
        cameraUpdate.center?.let {
            builder.target(LatLng(it.latitude, it.longitude))
        }
        cameraUpdate.tilt?.let { builder.tilt(it) }
        cameraUpdate.bearing?.let { builder.bearing(it) }
        cameraUpdate.zoom?.let { builder.zoom(it) }
        cameraUpdate.padding?.let { builder.padding(it.toDoubleArray()) }
        val position = builder.build()
        if (durationMs < 1)
            mapController?.cameraPosition = position
        else {
            val update = CameraUpdateFactory.newCameraPosition(position)
            mapController?.animateCamera(update, durationMs)
        }
    }

    /**
     * Loads the map. The ready callback stores the controller, disables pitch, zoom and rotate
     * gestures, applies uniform padding, jumps to the initial camera and then loads the style. A
     * loaded style builds the layers, starts the collectors, enables any pending indoor location
     * and emits Idle; a null style emits an Error. The attribution callback keeps only entries
     * with both a title and a URL and stores them as Annotations.
     */
    override fun flyCamera(cameraUpdate: Camera?, styleJsonString: String) {
        mapCoreView.loadMap(
            onMapReady = { controller ->
                mapController = controller
                mapController?.setPitchGesturesEnabled(false)
                mapController?.setZoomGesturesEnabled(false)
                mapController?.setRotateGesturesEnabled(false)
                val resources = context.resources
                if (resources != null) {
                    // getDimension returns pixels and toInt truncates, so 16.8 becomes 16; the
                    // same value is used on all four sides.
                    val paddingValue = resources.getDimension(R.dimen.map_padding).toInt()
                    mapController?.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
                }

                val initialCamera = copyCamera(
                    cameraUpdate,
                    zoom = mapViewOptions.zoom,
                    bearing =mapViewOptions.bearing,
                    pitch = mapViewOptions.pitch,
                    padding = mapViewOptions.padding
                )
                if (initialCamera != null) {
                    animateCamera(initialCamera, duration = 0)
                }

                mapController?.loadStyle(styleJsonString) { style ->
                    if (style != null) {
                        // The layer manager is built before Idle is emitted, so observers that
                        // react to Idle find the layer setters working.
                        initLayerManager(style)
                        configureMapLibreListeners()
                        onMapReady()
                        // Applies a provider that setCameraConfig stored while no controller
                        // existed.
                        if (isIndoorLocationPending) {
                            indoorLocationProvider?.let {
                                mapController?.enableIndoorLocation(
                                    it,
                                    context,
                                    mapViewOptions.mainColor,
                                    mapViewOptions.secondaryColor
                                )
                            }
                        }
                        // Because the flow replays one value, observers that subscribe later also
                        // see this Idle.
                        mapStateFlow.tryEmit(RefreshResult.Idle)
                    } else {
                        mapStateFlow.tryEmit(
                            RefreshResult.Error(
                                Exception(
                                    "Can't load Map Style"
                                )
                            )
                        )
                    }
                }
            },
            onAttributionsLoaded = { attributions ->
                val editor =
                    AttributionParser.Options(context)
                        .withAttributionData(*attributions.toTypedArray())
                        .withImproveMap(true)
                        .build()
                        .getAttributions()
                val newAttributions = editor
                    .filter { it.title != null && it.url != null }
                    .map { Annotation(it.title, it.url) }
                setAttributions(newAttributions)
            }
        )
    }

    override fun setUserLocation(featureCollection: FeatureCollection) {
        layerManager?.setBuildingPlaces(featureCollection)
    }

    override fun setPassedRoute(featureCollection: FeatureCollection) {
        layerManager?.setCampusPlaces(featureCollection)
    }

    override fun observeEvents(): SharedFlow<RefreshResult> {
        return mapStateFlow
    }

    override fun setTrail(featureCollection: FeatureCollection) {
        layerManager?.setGroupFeatures(featureCollection)
    }

    override fun setLabels(labels: List<MapLayer>) {
        layerManager?.setBuildingLayers(labels)
    }

    override fun setDirectionLine(featureCollection: FeatureCollection) {
        layerManager?.setCampusesBuildings(featureCollection)
    }

    /**
     * Replaces the list that getRouteSteps returns. It is public, so it can also be set from
     * outside the attribution callback.
     */
    fun setAttributions(newAttributions: List<Annotation>) {
        this.attributions = newAttributions
    }

    override fun setIcons(icons: List<IconEntity>) {
        icons.forEach {
            val name = it.name
            val path = it.image
            val bitmap = MapMarkerBitmaps.loadBitmap(path)
            // Scales every icon to 30×30 pixels with filtering, whatever the source aspect ratio.
            // Icons whose bitmap fails to load come back null and are skipped.
            val scaledBitmap = bitmap?.scale(30,30, true)
            if (scaledBitmap != null) {
                addImageIfAbsent(name, scaledBitmap)
            }
        }
    }

    /**
     * Maps each controller camera event to the matching CameraState. CameraMoving also calls
     * clear(), which publishes a camera snapshot.
     */
    inner class MapEventCollector : FlowCollector<CameraEvent> {
        override suspend fun emit(value: CameraEvent) {
            when (value) {
                is CameraEvent.CameraMoveDeveloperAnimation -> {
                    cameraStateFlow.tryEmit(CameraState.DeveloperAnimation)
                }

                is CameraEvent.CameraMoveApiAnimation -> {
                    cameraStateFlow.tryEmit(CameraState.ApiAnimation)
                }

                is CameraEvent.CameraMoveGesture -> {
                    cameraStateFlow.tryEmit(CameraState.Gesture)
                }

                CameraEvent.CameraIdle -> {
                    onMapReady()
                    cameraStateFlow.tryEmit(CameraState.Idle)
                }

                CameraEvent.CameraMoving -> {
                    clear()
                    onMapReady()
                    cameraStateFlow.tryEmit(CameraState.Moving)
                }

            }
        }
    }


    /**
     * Converts each tapped LatLng into a map item and forwards it to the tap flow; taps are
     * ignored while there is no controller.
     */
    inner class LocationCollector : FlowCollector<LatLngEvent> {
        override suspend fun emit(value: LatLngEvent) {
            val latLng = value.latLng
            val mapController = mapController ?: return
            val item = mapController.latLngToMapPoint(latLng)
            featureFlow.tryEmit(item)
        }
    }

    /**
     * Forwards each indoor location event unchanged to the flow returned by observeLocation.
     */
    inner class IndoorStateCollector : FlowCollector<IndoorLocationEvent> {
        override suspend fun emit(value: IndoorLocationEvent) {
            indoorStateFlow.tryEmit(value)
        }
    }
}
