/*
 * Draws a map card centred at zoom 15 on one location, with a single marker and every gesture and
 * zoom control turned off. The UI settings and map properties are remembered in state, so
 * recomposition reuses the same objects. Camera state is set once and then moved by a
 * LaunchedEffect keyed on the location. A tap anywhere on the map reports the composable's own
 * location to the caller, not the tapped point.
 */
@file:JvmName("GeoMapCustomControlKt")

package com.zennetec.nowchat.ui.controls.inline.location

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R

@ExcludeFromJacocoGeneratedReport
@Composable
fun GeoLocationMapItem(geolocation: LatLng, onClick: (LatLng) -> Unit) {
    // Static preview map: toolbar, gestures and zoom controls are turned off.
    val uiSettings = remember {
        // The settings are held as state and read through .value when passed to GoogleMap.
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }
    val mapProperties = remember {
        mutableStateOf(
            MapProperties(mapType = MapType.NORMAL)
        )
    }
    // The initializer runs only once for this composition slot, so the effect below moves the
    // camera when a later different geolocation arrives.
    val cameraPositionState = rememberCameraPositionState {
        // Zoom 15f matches the value in the effect, so the first display and later moves use the
        // same framing.
        position = CameraPosition.fromLatLngZoom(geolocation, 15f)
    }
    // The effect runs on first composition, which sets the same position again. It runs again only
    // when the LatLng changes, and LatLng compares by coordinates.
    LaunchedEffect(geolocation) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(geolocation, 15f)
    }

    // Width fills the parent minus 20 dp on each side, and height is width divided by the ratio.
    // For example, 302 dp wide gives about 200 dp tall.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .aspectRatio(1.5115207f),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        // The click callback ignores the tapped LatLng and passes geolocation, so the caller
        // always gets the marker's position.
        GoogleMap(
            cameraPositionState = cameraPositionState,
            properties = mapProperties.value,
            uiSettings = uiSettings.value,
            onMapClick = {
                onClick(geolocation)
            }
        ) {
            // The context is read here to resolve the marker title from string resources.
            val context = LocalContext.current
            // The MarkerState is built fresh at the current geolocation on each recomposition of
            // this content.
            Marker(
                state = MarkerState(position = geolocation),
                title = context.getString(R.string.map_your_location)
            )
        }
    }
}
