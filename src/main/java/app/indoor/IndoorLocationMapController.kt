/*
 * Adapts a map view's camera, gestures, style and built-in location puck to the MapController
 * interface, and turns map callbacks into coroutine shared-flow events. An IndoorLocationProvider
 * supplies positions and headings instead of the platform. enableIndoorLocation activates the
 * location component with an in-class location engine and compass engine. The component then
 * registers its callback and looper with that engine, and updateIndoorLocation pushes fixes to
 * that callback, while headings go from the provider listener through onCompassHeading to the
 * compass listener the component supplies. Indoor and outdoor puck styles are built on each
 * activation and swapped by setIndoorModeEnabled.
 */
package app.indoor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import app.location.IndoorLocation
import app.location.IndoorLocationListener
import app.location.IndoorLocationProvider
import logging.Logger
import app.map2.LocationDrawables
import app.map3.MapHelpers
import app.map3.MapTapResolver
import app.marker2.FollowUserMode
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.LocationComponent as k
import com.mapbox.mapboxsdk.maps.Style as a0
import com.mapbox.mapboxsdk.maps.MapboxMap as o_2
import com.mapbox.mapboxsdk.location.engine.LocationEngine as c_2
import com.mapbox.mapboxsdk.location.engine.LocationEngineCallback as d
import com.mapbox.mapboxsdk.location.engine.LocationEngineRequest as h
import com.mapbox.mapboxsdk.location.engine.LocationEngineResult as i_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Camera and click listeners are attached in init when the object is constructed, so those events
 * flow as soon as the controller exists; location features stay inert until enableIndoorLocation
 * runs.
 */
class IndoorLocationMapController(private val mapLibreMap: o_2) : MapController {
    override fun loadStyle(url: String?, onStyleLoadedCallback: ((a0) -> Unit)?) {
        // A null url is ignored; with a callback, the style is built from the uri so the callback
        // runs once that style has loaded.
        if (url == null) return
        if (onStyleLoadedCallback != null) {
            mapLibreMap.setStyle(a0.Builder().fromUri(url), onStyleLoadedCallback)
        } else {
            mapLibreMap.setStyle(url)
        }
    }

    override val style: a0?
        get() = mapLibreMap.style
    /**
     * Events are sent with tryEmit, no replay and one extra buffer slot. With no collector an
     * event is simply dropped, and while a collector still has one event pending, the next tryEmit
     * fails and that event is lost rather than blocking the map callback.
     */
    private val cameraStateFlow = MutableSharedFlow<CameraEvent>(extraBufferCapacity = 1)
    override val cameraStateEvents: SharedFlow<CameraEvent>
        get() = cameraStateFlow
    /**
     * Fed by the provider listener and by the engine's getLastLocation, with the same dropping
     * rules as the camera flow.
     */
    private val indoorLocationFlow = MutableSharedFlow<IndoorLocationEvent>(extraBufferCapacity = 1)
    override val indoorLocationEvents: SharedFlow<IndoorLocationEvent>
        get() = indoorLocationFlow

    /**
     * A null duration leaves the animation length to the map's default overload.
     */
    override fun animateCamera(cameraUpdate: com.mapbox.mapboxsdk.camera.CameraUpdate, animationDuration: Int?) {
        if (animationDuration != null) {
            mapLibreMap.animateCamera(cameraUpdate, animationDuration)
        } else {
            mapLibreMap.animateCamera(cameraUpdate)
        }

    }

    /**
     * Grows a fitted camera along the path one point at a time, keeping the current bearing and
     * tilt and 80 of padding on each side, and stops once a fit reaches minZoom or below; it then
     * returns the last fit that stayed above minZoom. Example: fits at zoom 18, 16 and 14 for the
     * first one, two and three points, with minZoom 15, return the two-point fit at 16. Null comes
     * from an empty path or from a fit the map cannot compute.
     */
    override fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition? {
        val cameraStarting = path.firstOrNull() ?: return null
        val cameraUpdateBounds = mutableListOf(cameraStarting)
        val padding = intArrayOf(80, 80, 80, 80)
        var previousCameraPosition =
            mapLibreMap.getCameraForGeometry(
                cameraStarting,
                padding,
                mapLibreMap.cameraPosition.bearing,
                mapLibreMap.cameraPosition.tilt
            ) ?: return null
        var cameraPosition = previousCameraPosition
        var i = 1
        // The loop also ends once every point is included, so a whole path that fits above minZoom
        // returns the fit for all of it.
        while (cameraPosition.zoom > minZoom && i < path.size) {
            cameraUpdateBounds.add(path[i])
            previousCameraPosition = cameraPosition
            cameraPosition = mapLibreMap.getCameraForGeometry(
                LineString.fromLngLats(cameraUpdateBounds),
                padding,
                mapLibreMap.cameraPosition.bearing,
                mapLibreMap.cameraPosition.tilt
            ) ?: return null
            i += 1
        }
        // If the first point alone already fits at or below minZoom, previousCameraPosition is
        // that same fit, so it is returned rather than null.
        return if (cameraPosition.zoom <= minZoom) {
            previousCameraPosition
        } else {
            cameraPosition
        }
    }

    override var cameraPosition: CameraPosition
        get() = mapLibreMap.cameraPosition
        set(value) {
            mapLibreMap.cameraPosition = value
        }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapLibreMap.setPadding(left, top, right, bottom)
    }

    /**
     * Computed from the map's current projection on each read.
     */
    override val visibleBounds: LatLngBounds
        get() = mapLibreMap.projection.visibleRegion.latLngBounds


    /**
     * Each gesture setter writes the map's UI settings and also records the value in a private
     * field.
     */
    override fun setRotateGesturesEnabled(enabled: Boolean) {
        mapLibreMap.uiSettings.isRotateGesturesEnabled = enabled
        rotateGesturesEnabled = enabled
    }

    override fun setPitchGesturesEnabled(enabled: Boolean) {
        mapLibreMap.uiSettings.isTiltGesturesEnabled = enabled
        pitchGesturesEnabled = enabled

    }

    override fun setZoomGesturesEnabled(enabled: Boolean) {
        mapLibreMap.uiSettings.isZoomGesturesEnabled = enabled
        zoomGesturesEnabled = enabled
    }

    private val mapClickFlow = MutableSharedFlow<LatLngEvent>(extraBufferCapacity = 1)
    override val mapClickEvents: SharedFlow<LatLngEvent>
        get() = mapClickFlow

    /**
     * Both resolvers delegate to MapTapResolver extension functions on the map: this one takes a
     * geographic point, the next a screen pixel.
     */
    override fun latLngToMapPoint(latLng: LatLng): MapTapResolver.MapItem {
        return with(MapTapResolver) { mapLibreMap.resolveItemAt(latLng) }
    }

    override fun pixelToMapPoint(x: Float, y: Float): MapTapResolver.MapItem {
        return with(MapTapResolver) { mapLibreMap.resolveItem(x, y) }

    }

    override val attributions: List<String>
        get() {
            // One entry per style source, with no merging of repeated attributions; the list is
            // empty while no style is loaded.
            return mapLibreMap.style?.sources?.map { it.attribution } ?: emptyList()
        }

    /**
     * Hands a fix to the location component through the callback and looper it registered with
     * locationEngineCallback. Before requestLocationUpdates, or after removeLocationUpdates, the
     * call does nothing; a null location still produces a result.
     */
    override fun updateIndoorLocation(indoorLocation: IndoorLocation?) {
        // A local copy is needed for the smart cast, because the field can be cleared by the
        // engine's removeLocationUpdates.
        val looper = looper
        if (looper == null || locationCallback == null) return
        // The result is built on the calling thread, while delivery is posted to the thread of the
        // registered looper.
        val result =
            i_2.create(
                indoorLocation?.getAndroidLocation()
            )
        Handler(looper).post {
            // The callback is read again when the post runs, so a removal in between drops this
            // fix.
            locationCallback?.onSuccess(result)
        }
    }

    /**
     * indoorModeEnabled starts as null, so the first call always passes this check. Before
     * enableIndoorLocation, both option sets are null and only the flag is recorded;
     * enableIndoorLocation later reads it to choose the starting style.
     */
    override fun setIndoorModeEnabled(enabled: Boolean) {
        if (indoorModeEnabled == enabled)
            return
        this.indoorModeEnabled = enabled
        if (enabled) {
            indoorOptions?.let { locationComponent?.applyStyle(it) }
        } else {
            outdoorOptions?.let {
                locationComponent?.applyStyle(it)
            }
        }
    }


    /**
     * Every branch does nothing until enableIndoorLocation has set locationComponent. Follow and
     * FollowWithHeading differ only in camera mode and share render mode 4. Free uses its own
     * camera mode and the render mode that enableIndoorLocation picks when tracking is off.
     */
    override fun setFollowUserMode(followUserMode: FollowUserMode) {
        when (followUserMode) {
            FollowUserMode.Follow -> {
                locationComponent?.setCameraMode(
                    24
                )
                locationComponent?.setRenderMode(4)
            }

            FollowUserMode.FollowWithHeading -> {
                locationComponent?.setCameraMode(
                    32
                )
                locationComponent?.setRenderMode(4)
            }

            FollowUserMode.Free -> {
                locationComponent?.setCameraMode(
                    8
                )
                locationComponent?.setRenderMode(
                    18
                )
            }
        }
    }

    /**
     * Null until enableIndoorLocation has stored a provider.
     */
    override val indoorLocation: IndoorLocation?
        get() = indoorLocationProvider?.currentLocation()
    /**
     * Set only by compassEngine's addCompassListener and cleared only by its removeCompassListener.
     */
    private var compassListener: com.mapbox.mapboxsdk.location.CompassListener? = null
    /**
     * Set by the first heading once compassEngine has been assigned to the location component;
     * nothing resets it.
     */
    private var compassRegistered = false

    private fun registerCompass() {
        locationComponent?.compassEngine = compassEngine
        compassRegistered = true
    }

    /**
     * The first heading attaches compassEngine; later headings reach the listener only after the
     * component has supplied one through addCompassListener.
     */
    fun onCompassHeading(degrees: Float) {
        if (!compassRegistered) {
            registerCompass()
        }
        compassListener?.onCompassChanged(degrees)
    }

    /**
     * Set and cleared together with looper through locationEngineCallback; updateIndoorLocation
     * delivers only while both are non-null.
     */
    private var locationCallback: d<i_2>? = null
    private var looper: Looper? = null
    /**
     * Null means no mode has been chosen yet, in which case enableIndoorLocation starts with the
     * indoor style.
     */
    private var indoorModeEnabled: Boolean? = null
    /**
     * requestLocationUpdates stores the callback and looper that updateIndoorLocation needs;
     * removeLocationUpdates clears both, after which updates are ignored.
     */
    private val locationEngineCallback = object : c_2 {
        override fun getLastLocation(callback: d<i_2>) {
            // A non-null current location is also published on indoorLocationEvents. The callback
            // always gets a result, built from null when there is no provider or no location.
            indoorLocation?.let { indoorLocationFlow.tryEmit(IndoorLocationEvent(it)) }
            callback.onSuccess(i_2.create(indoorLocation?.getAndroidLocation()))
        }

        override fun requestLocationUpdates(
            request: h,
            callback: d<i_2>,
            looper: Looper?
        ) {
            // The request's interval settings play no part here; fixes arrive only when
            // updateIndoorLocation is called.
            locationCallback = callback
            this@IndoorLocationMapController.looper = looper
        }

        // Clears the stored state whichever callback is passed in.
        override fun removeLocationUpdates(callback: d<i_2>) {
            locationCallback = null
            this@IndoorLocationMapController.looper = null
        }

        // Updates are only delivered to a callback, never through a PendingIntent.
        override fun requestLocationUpdates(request: h, pendingIntent: android.app.PendingIntent?) {}

        override fun removeLocationUpdates(pendingIntent: android.app.PendingIntent?) {}

    }
    private val compassEngine = object : com.mapbox.mapboxsdk.location.CompassEngine {

        override fun getLastHeading(): Float {
            // Falls back to 0 degrees when no provider is set or the provider gives no heading.
            return indoorLocationProvider?.currentHeading() ?: 0f
        }

        // Clears the stored listener whichever listener is passed in.
        override fun removeCompassListener(listener: com.mapbox.mapboxsdk.location.CompassListener) {
            compassListener = null
        }

        override fun addCompassListener(listener: com.mapbox.mapboxsdk.location.CompassListener) {
            compassListener = listener
        }

        // Always reports high sensor accuracy.
        override fun getLastAccuracySensorStatus(): Int = android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH
    }
    private var locationComponent: k? = null
    private var indoorLocationProvider: IndoorLocationProvider? = null

    /**
     * The provider is stored before the style check, so the indoorLocation property works even
     * when activation is skipped. With no loaded style, the call only logs the message to stdout
     * and to Logger and then returns, so it has to be called again after the style loads.
     */
    @SuppressLint("MissingPermission")
    override fun enableIndoorLocation(
        indoorLocationProvider: IndoorLocationProvider,
        context: Context,
        mainColor: Color,
        backgroundColor: Color
    ) {
        this.indoorLocationProvider = indoorLocationProvider
        val style = mapLibreMap.style
        if (style == null) {
            val msg = "Indoor Location Provider can not be set while Map is not ready yet"
            println(msg)
            Logger.instance.d(msg)
            return
        }
        val locationComponent = mapLibreMap.locationComponent
        this.locationComponent = locationComponent

        // Asks for one update every 1000 ms, with a fastest interval of 1000 ms, and is handed to
        // the component; the in-class engine does not read it.
        val priority = h.Builder(1_000L)
            .setFastestInterval(1_000L)
            .build()

        // Derived from mainColor with a factor of 0.7; it is the pulse color of both styles and
        // the background tint of the outdoor style.
        val outdoorColor = MapHelpers.scaleColorAlpha(mainColor.toArgb(), 0.7f)


        // The indoor and outdoor options differ only in the background icon, the background tint
        // and the pulse radius (20f against 0f). Keep the other calls in step.
        val indoorOptions =
            LocationComponentOptions.builder(context)
                .elevation(5f)
                .accuracyAlpha(0f)
                .accuracyAnimationEnabled(false)
                .foregroundDrawable(LocationDrawables.primaryIcon)
                .foregroundTintColor(
                    backgroundColor.toArgb()
                )
                .backgroundDrawable(LocationDrawables.indoorIcon)
                .backgroundTintColor(mainColor.toArgb())
                .bearingDrawable(LocationDrawables.secondaryIcon)
                .bearingTintColor(mainColor.toArgb())
                .pulseEnabled(true)
                .pulseMaxRadius(20f)
                .pulseColor(
                    outdoorColor
                )
                .enableStaleState(false)
                .trackingGesturesManagement(true)
                .trackingAnimationDurationMultiplier(0.5f)
                .trackingInitialMoveThreshold(100f)
                .trackingMultiFingerMoveThreshold(100f)
                .build()
        // Both option sets are kept so that setIndoorModeEnabled can swap styles later.
        this.indoorOptions = indoorOptions


        val outdoorOptions = LocationComponentOptions.builder(context)
            .elevation(5f)
            .accuracyAlpha(0f)
            .accuracyAnimationEnabled(false)
            .foregroundDrawable(LocationDrawables.primaryIcon)
            .foregroundTintColor(
                backgroundColor.toArgb()
            )
            .backgroundDrawable(LocationDrawables.outdoorIcon)
            .backgroundTintColor(outdoorColor)
            .bearingDrawable(LocationDrawables.secondaryIcon)
            .bearingTintColor(mainColor.toArgb())
            .pulseEnabled(true)
            .pulseMaxRadius(0f)
            .pulseColor(
                outdoorColor
            )
            .enableStaleState(false)
            .trackingGesturesManagement(true)
            .trackingAnimationDurationMultiplier(0.5f)
            .trackingInitialMoveThreshold(100f)
            .trackingMultiFingerMoveThreshold(100f)
            .build()
        this.outdoorOptions = outdoorOptions

        // Activation starts with outdoorOptions only when indoor mode was already disabled.
        val locationComponentActivationOptions = com.mapbox.mapboxsdk.location.LocationComponentActivationOptions.builder(context, style)
            .locationComponentOptions(if (indoorModeEnabled == false) outdoorOptions else indoorOptions)
            .locationEngine(locationEngineCallback)
            .locationEngineRequest(priority)
            .build()

        locationComponent.activateLocationComponent(locationComponentActivationOptions)
        locationComponent.isLocationComponentEnabled = true
        // The render mode chosen here matches Follow when tracking is on and Free otherwise.
        if (trackingEnabled) {
            locationComponent.setRenderMode(4)
        } else {
            locationComponent.setRenderMode(
                18
            )
        }
        // The listener is attached and the provider started only after activation, so the first
        // heading's registerCompass assigns compassEngine to an activated component.
        indoorLocationProvider.setListener(IndoorProviderListener(locationComponent))
        indoorLocationProvider.start()
    }

    /**
     * Null until enableIndoorLocation builds them; while they are null, setIndoorModeEnabled
     * applies no style.
     */
    private var indoorOptions: LocationComponentOptions? =
        null
    private var outdoorOptions: LocationComponentOptions? =
        null
    private var trackingEnabled = false


    /**
     * Forwards provider callbacks: headings go into the compass path, and locations go onto
     * indoorLocationEvents.
     */
    inner class IndoorProviderListener(private val locationComponent: k) :
        IndoorLocationListener {
        override fun onHeadingChanged(heading: Float) {
            onCompassHeading(heading)
        }

        override fun onLocationChanged(location: IndoorLocation?) {
            // Null locations are emitted as well, unlike the engine's getLastLocation.
            indoorLocationFlow.tryEmit(IndoorLocationEvent(location))
        }

    }

    /**
     * Start out enabled; the matching setters update them.
     */
    private var rotateGesturesEnabled = true
    private var pitchGesturesEnabled = true
    private var zoomGesturesEnabled = true

    init {
        // CameraMoving is emitted on each move callback, so it can arrive many times during one
        // move, and with the single buffer slot some of these may be dropped.
        mapLibreMap.addOnCameraMoveListener {
            cameraStateFlow.tryEmit(CameraEvent.CameraMoving)

        }
        // Reason code reported when a camera move starts
        mapLibreMap.addOnCameraMoveStartedListener {
            // Codes 1, 2 and 3 map to gesture, developer animation and API animation; any other
            // code emits nothing.
            when (it) {
                1 -> cameraStateFlow.tryEmit(CameraEvent.CameraMoveGesture)
                2 -> cameraStateFlow.tryEmit(CameraEvent.CameraMoveDeveloperAnimation)
                3 -> cameraStateFlow.tryEmit(CameraEvent.CameraMoveApiAnimation)
            }
        }
        mapLibreMap.addOnCameraIdleListener {
            cameraStateFlow.tryEmit(CameraEvent.CameraIdle)
        }
        mapLibreMap.addOnMapClickListener { point: LatLng ->
            mapClickFlow.tryEmit(
                LatLngEvent(
                    point
                )
            )
            // Returning false leaves the click unconsumed, so other click listeners on the map
            // still receive it.
            return@addOnMapClickListener false
        }
    }

}
