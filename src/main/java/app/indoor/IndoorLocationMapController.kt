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
import com.mapbox.mapboxsdk.location.k
import com.mapbox.mapboxsdk.maps.a0
import com.mapbox.mapboxsdk.maps.o_2
import ha.c_2
import ha.d
import ha.h
import ha.i_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Map callbacks are bridged into SharedFlows with tryEmit, so no callback ever suspends; events
 * with no active collector are dropped.
 */
class IndoorLocationMapController(private val mapLibreMap: o_2) : MapController {
    override fun loadStyle(url: String?, onStyleLoadedCallback: ((a0) -> Unit)?) {
        // A null url is ignored; without a callback the simpler load path is used.
        if (url == null) return
        if (onStyleLoadedCallback != null) {
            mapLibreMap.g0(a0.b().f(url), onStyleLoadedCallback)
        } else {
            mapLibreMap.h0(url)
        }
    }

    override val style: a0?
        get() = mapLibreMap.z()
    /**
     * extraBufferCapacity 1 lets tryEmit hold one pending event for a slow collector; a second one
     * arriving while it is still pending is dropped.
     */
    private val cameraStateFlow = MutableSharedFlow<CameraEvent>(extraBufferCapacity = 1)
    override val cameraStateEvents: SharedFlow<CameraEvent>
        get() = cameraStateFlow
    private val indoorLocationFlow = MutableSharedFlow<IndoorLocationEvent>(extraBufferCapacity = 1)
    override val indoorLocationEvents: SharedFlow<IndoorLocationEvent>
        get() = indoorLocationFlow

    override fun animateCamera(cameraUpdate: com.mapbox.mapboxsdk.camera.a, animationDuration: Int?) {
        if (animationDuration != null) {
            mapLibreMap.j(cameraUpdate, animationDuration)
        } else {
            mapLibreMap.i(cameraUpdate)
        }

    }

    /**
     * Example with minZoom 15: fits of 18, 16.5 and 14 for one, two and three points return the
     * 16.5 position framing the first two points.
     */
    override fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition? {
        val cameraStarting = path.firstOrNull() ?: return null
        val cameraUpdateBounds = mutableListOf(cameraStarting)
        // The same 80 padding on every side is used for every fit, so the zooms are comparable.
        val padding = intArrayOf(80, 80, 80, 80)
        var previousCameraPosition =
            mapLibreMap.n(
                cameraStarting,
                padding,
                mapLibreMap.o().bearing,
                mapLibreMap.o().tilt
            ) ?: return null
        var cameraPosition = previousCameraPosition
        var i = 1
        // Stops as soon as the fit reaches minZoom or the path runs out.
        while (cameraPosition.zoom > minZoom && i < path.size) {
            cameraUpdateBounds.add(path[i])
            previousCameraPosition = cameraPosition
            cameraPosition = mapLibreMap.n(
                LineString.fromLngLats(cameraUpdateBounds),
                padding,
                mapLibreMap.o().bearing,
                mapLibreMap.o().tilt
            ) ?: return null
            i += 1
        }
        // Stepping back one fit keeps the zoom above minZoom. If the first point alone is already
        // at or below minZoom, the two positions are equal and that position is returned.
        return if (cameraPosition.zoom <= minZoom) {
            previousCameraPosition
        } else {
            cameraPosition
        }
    }

    override var cameraPosition: CameraPosition
        get() = mapLibreMap.o()
        set(value) {
            mapLibreMap.Z(value)
        }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapLibreMap.A().k0(left, top, right, bottom)
    }

    override val visibleBounds: LatLngBounds
        get() = mapLibreMap.y().h().e


    override fun setRotateGesturesEnabled(enabled: Boolean) {
        mapLibreMap.A().i0(enabled)
        rotateGesturesEnabled = enabled
    }

    override fun setPitchGesturesEnabled(enabled: Boolean) {
        mapLibreMap.A().A0(enabled)
        pitchGesturesEnabled = enabled

    }

    override fun setZoomGesturesEnabled(enabled: Boolean) {
        mapLibreMap.A().n0(enabled)
        zoomGesturesEnabled = enabled
    }

    private val mapClickFlow = MutableSharedFlow<LatLngEvent>(extraBufferCapacity = 1)
    override val mapClickEvents: SharedFlow<LatLngEvent>
        get() = mapClickFlow

    override fun latLngToMapPoint(latLng: LatLng): MapTapResolver.MapItem {
        return MapTapResolver.MapItem.fromLatLng(mapLibreMap, latLng)
    }

    override fun pixelToMapPoint(x: Float, y: Float): MapTapResolver.MapItem {
        return MapTapResolver.MapItem.fromScreenPoint(mapLibreMap, x, y)

    }

    override val attributions: List<String>
        get() {
            // No style or no sources yields an empty list rather than null.
            return mapLibreMap.z()?.m()?.map { it.attribution } ?: emptyList()
        }

    override fun updateIndoorLocation(indoorLocation: IndoorLocation?) {
        // A local copy is needed for the smart cast, because the field can be cleared by the
        // engine callback's c.
        val looper = looper
        if (looper == null || locationCallback == null) return
        val result =
            i_2.a(
                indoorLocation?.getAndroidLocation()
            )
        // Delivered on the looper supplied with the engine request. The callback is read again
        // when the post runs, so a removal in between drops the update.
        Handler(looper).post {
            locationCallback?.onSuccess(result)
        }
    }

    /**
     * indoorModeEnabled starts as null, so the first call always applies options.
     */
    override fun setIndoorModeEnabled(enabled: Boolean) {
        if (indoorModeEnabled == enabled)
            return
        this.indoorModeEnabled = enabled
        if (enabled) {
            indoorOptions?.let { locationComponent?.q(it) }
        } else {
            outdoorOptions?.let {
                locationComponent?.q(it)
            }
        }
    }


    /**
     * Does nothing until enableIndoorLocation has set locationComponent. Each mode passes a fixed
     * pair of values.
     */
    override fun setFollowUserMode(followUserMode: FollowUserMode) {
        when (followUserMode) {
            FollowUserMode.Follow -> {
                locationComponent?.H(
                    24
                )
                locationComponent?.Q(4)
            }

            FollowUserMode.FollowWithHeading -> {
                locationComponent?.H(
                    32
                )
                locationComponent?.Q(4)
            }

            FollowUserMode.Free -> {
                locationComponent?.H(
                    8
                )
                locationComponent?.Q(
                    18
                )
            }
        }
    }

    override val indoorLocation: IndoorLocation?
        get() = indoorLocationProvider?.currentLocation()
    /**
     * Set only by compassEngine's c and cleared only by its b.
     */
    private var compassListener: com.mapbox.mapboxsdk.location.c_2? = null
    private var compassRegistered = false

    private fun registerCompass() {
        locationComponent?.K(compassEngine)
        compassRegistered = true
    }

    /**
     * The first heading attaches compassEngine; later headings reach the listener only after the
     * component has supplied one through c.
     */
    fun onCompassHeading(degrees: Float) {
        if (!compassRegistered) {
            registerCompass()
        }
        compassListener?.b(degrees)
    }

    private var locationCallback: d<i_2>? = null
    private var looper: Looper? = null
    private var indoorModeEnabled: Boolean? = null
    /**
     * b stores the callback and looper that updateIndoorLocation needs; c clears both, after which
     * updates are ignored.
     */
    private val locationEngineCallback = object : c_2 {
        override fun a(callback: d<i_2>) {
            // Only a non-null location is emitted here, unlike IndoorProviderListener.
            indoorLocation?.let { indoorLocationFlow.tryEmit(IndoorLocationEvent(it)) }
        }

        override fun b(
            request: h,
            callback: d<i_2>,
            looper: Looper?
        ) {
            locationCallback = callback
            this@IndoorLocationMapController.looper = looper
        }

        override fun c(callback: d<i_2>) {
            locationCallback = null
            this@IndoorLocationMapController.looper = null
        }

    }
    private val compassEngine = object : com.mapbox.mapboxsdk.location.b {

        override fun a(): Float {
            // Reports 0 when no provider has been set.
            return indoorLocationProvider?.currentHeading() ?: 0f
        }

        override fun b(listener: com.mapbox.mapboxsdk.location.c_2) {
            compassListener = null
        }

        override fun c(listener: com.mapbox.mapboxsdk.location.c_2) {
            compassListener = listener
        }
    }
    private var locationComponent: k? = null
    private var indoorLocationProvider: IndoorLocationProvider? = null

    @SuppressLint("MissingPermission")
    override fun enableIndoorLocation(
        indoorLocationProvider: IndoorLocationProvider,
        context: Context,
        mainColor: Color,
        backgroundColor: Color
    ) {
        // Stored before the style check, so indoorLocation and headings use this provider even
        // when the method returns early.
        this.indoorLocationProvider = indoorLocationProvider
        val style = mapLibreMap.z()
        if (style == null) {
            val msg = "Indoor Location Provider can not be set while Map is not ready yet"
            println(msg)
            Logger.instance.d(msg)
            return
        }
        val locationComponent = mapLibreMap.s()
        this.locationComponent = locationComponent

        val priority = h.b(1_000L)
            .g(1_000L)
            .f()

        // Derived once and shared by both option sets.
        val outdoorColor = MapHelpers.instance.scaleColorAlpha(mainColor.toArgb(), 0.7f)


        // The indoor and outdoor options differ only in the l icon, the o colour and the G value
        // (20f against 0f). Keep the other calls in step.
        val indoorOptions =
            LocationComponentOptions.A(context)
                .s(5f)
                .h(0f)
                .i(false)
                .u(LocationDrawables.primaryIcon)
                .x(
                    backgroundColor.toArgb()
                )
                .l(LocationDrawables.indoorIcon)
                .o(mainColor.toArgb())
                .p(LocationDrawables.secondaryIcon)
                .q(mainColor.toArgb())
                .F(true)
                .G(20f)
                .E(
                    outdoorColor
                )
                .t(false)
                .J(true)
                .I(0.5f)
                .K(100f)
                .L(100f)
                .r()
        // Kept so setIndoorModeEnabled can swap option sets without rebuilding them.
        this.indoorOptions = indoorOptions


        val outdoorOptions = LocationComponentOptions.A(context)
            .s(5f)
            .h(0f)
            .i(false)
            .u(LocationDrawables.primaryIcon)
            .x(
                backgroundColor.toArgb()
            )
            .l(LocationDrawables.outdoorIcon)
            .o(outdoorColor)
            .p(LocationDrawables.secondaryIcon)
            .q(mainColor.toArgb())
            .F(true)
            .G(0f)
            .E(
                outdoorColor
            )
            .t(false)
            .J(true)
            .I(0.5f)
            .K(100f)
            .L(100f)
            .r()
        this.outdoorOptions = outdoorOptions

        // Activation always starts with indoorOptions, whatever indoorModeEnabled holds.
        val locationComponentActivationOptions = com.mapbox.mapboxsdk.location.l_2.a(context, style)
            .b(indoorOptions)
            .c(locationEngineCallback)
            .d(priority)
            .a()

        locationComponent.p(locationComponentActivationOptions)
        locationComponent.N(true)
        if (trackingEnabled) {
            locationComponent.Q(4)
        } else {
            locationComponent.Q(
                18
            )
        }
        // Attached before start, so nothing start delivers right away is missed.
        indoorLocationProvider.setListener(IndoorProviderListener(locationComponent))
        indoorLocationProvider.start()
    }

    private var indoorOptions: LocationComponentOptions? =
        null
    private var outdoorOptions: LocationComponentOptions? =
        null
    private var trackingEnabled = false


    inner class IndoorProviderListener(private val locationComponent: k) :
        IndoorLocationListener {
        override fun onHeadingChanged(heading: Float) {
            onCompassHeading(heading)
        }

        override fun onLocationChanged(location: IndoorLocation?) {
            // Null locations are emitted as well, unlike the engine callback's a.
            indoorLocationFlow.tryEmit(IndoorLocationEvent(location))
        }

    }

    private var rotateGesturesEnabled = true
    private var pitchGesturesEnabled = true
    private var zoomGesturesEnabled = true

    init {
        // These listeners are registered once, during construction.
        mapLibreMap.a {
            cameraStateFlow.tryEmit(CameraEvent.CameraMoving)

        }
        // Reason code reported when a camera move starts
        mapLibreMap.c {
            // Reason codes other than 1 to 3 emit nothing.
            when (it) {
                1 -> cameraStateFlow.tryEmit(CameraEvent.CameraMoveApiAnimation)
                2 -> cameraStateFlow.tryEmit(CameraEvent.CameraMoveDeveloperAnimation)
                3 -> cameraStateFlow.tryEmit(CameraEvent.CameraMoveGesture)
            }
        }
        mapLibreMap.b {
            cameraStateFlow.tryEmit(CameraEvent.CameraIdle)
        }
        mapLibreMap.e { point: LatLng ->
            mapClickFlow.tryEmit(
                LatLngEvent(
                    point
                )
            )
            return@e false
        }
    }

}
