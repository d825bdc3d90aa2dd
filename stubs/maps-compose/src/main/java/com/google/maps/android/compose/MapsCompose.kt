// Stand-in for com.google.maps.android:maps-compose (its POM imports androidx.compose:compose-bom, which is not
// served here, so Maven can't resolve it): the members the
// chat's map preview calls, written from its callers and drawn with play-services-maps' MapView.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** Which controls and gestures the map offers. */
data class MapUiSettings(
    val mapToolbarEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true
)

/** The map's tiles, with the value play-services-maps takes. */
enum class MapType(val value: Int) {
    NONE(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NONE),
    NORMAL(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL),
    SATELLITE(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE),
    TERRAIN(com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN),
    HYBRID(com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID)
}

data class MapProperties(val mapType: MapType = MapType.NORMAL)

/** Where the camera looks; the map follows changes of [position]. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position by mutableStateOf(position)
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

/** Where a marker stands. */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
}

private val LocalGoogleMap = compositionLocalOf<com.google.android.gms.maps.GoogleMap?> { null }

/**
 * A map in a [MapView]; once the map is ready it takes [properties], [uiSettings] and the camera
 * position, reports taps to [onMapClick] and draws [content] (markers).
 */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    var map by remember { mutableStateOf<com.google.android.gms.maps.GoogleMap?>(null) }
    AndroidView(modifier = modifier, factory = { context ->
        MapView(context).apply {
            onCreate(null)
            onResume()
            getMapAsync { map = it }
        }
    })
    val googleMap = map ?: return
    SideEffect {
        googleMap.mapType = properties.mapType.value
        googleMap.uiSettings.isMapToolbarEnabled = uiSettings.mapToolbarEnabled
        googleMap.uiSettings.isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
        googleMap.uiSettings.isScrollGesturesEnabled = uiSettings.scrollGesturesEnabled
        googleMap.uiSettings.isTiltGesturesEnabled = uiSettings.tiltGesturesEnabled
        googleMap.uiSettings.isZoomControlsEnabled = uiSettings.zoomControlsEnabled
        googleMap.uiSettings.isZoomGesturesEnabled = uiSettings.zoomGesturesEnabled
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPositionState.position))
        googleMap.setOnMapClickListener { onMapClick?.invoke(it) }
    }
    CompositionLocalProvider(LocalGoogleMap provides googleMap) { content() }
}

/** A marker on the enclosing [GoogleMap], removed when it leaves the composition. */
@Composable
fun Marker(state: MarkerState = remember { MarkerState() }, title: String? = null) {
    val googleMap = LocalGoogleMap.current ?: return
    DisposableEffect(googleMap, state.position, title) {
        val marker = googleMap.addMarker(MarkerOptions().position(state.position).title(title))
        onDispose { marker?.remove() }
    }
}
