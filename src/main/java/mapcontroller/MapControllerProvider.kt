package mapcontroller

import app.indoormap.FentelinController

/** Gives the wayfinding controller that drives the map view named in the request. */
interface MapControllerProvider {
    suspend fun load(request: MapControllerRequest): Result<FentelinController>
}
