/*
 * Builds the wayfinding controller for a map view's SDK controller. load wraps the SDK controller
 * together with a delegate, a session and the shared location manager, and returns the outcome as
 * a Result.
 */
package mapcontroller

import app.fentelin.FentelinSession
import app.fentelin.ServiceNowFentelinControllerImpl
import app.indoormap.FentelinController
import app.provider.IndoorMapLogger
import indoormap.delegate.IndoorMapControllerDelegate
import indoorlocation.IndoorLocationManager
import positioning.IndoorLocationProvider

/** The wayfinding controller over the map SDK's controller that the screen's map view hands in. */
class DefaultMapControllerProvider internal constructor(
    private val indoorMapLogger: IndoorMapLogger,
    private val locationManager: IndoorLocationManager
) : MapControllerProvider {
    /**
     * runCatching turns any exception thrown while building the controller into a failed Result,
     * so it does not escape the suspend call.
     */
    override suspend fun load(request: MapControllerRequest): Result<FentelinController> = when (request) {
        is MapControllerRequest.Start -> runCatching {
            // Each call builds a new controller, delegate and session; only the logger and the
            // location manager are shared between calls.
            ServiceNowFentelinControllerImpl(
                request.mapController,
                IndoorMapControllerDelegate(request.mapController, indoorMapLogger, IndoorLocationProvider()),
                FentelinSession(request.mapController),
                locationManager
            )
        }
    }
}
