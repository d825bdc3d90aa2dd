package mapview

import app.map2.MapView

/** The wayfinding screen's map view, or none where this device can't show the map. */
sealed class MapViewResult {
    data class Success(val mapView: MapView) : MapViewResult()

    object Unavailable : MapViewResult()
}
