package mapcontroller

import app.map2.MapController

/** What the wayfinding controller is loaded for: a start on the map view's SDK controller. */
sealed class MapControllerRequest {
    data class Start(val mapController: MapController) : MapControllerRequest()
}
