/*
 * Lists the inputs that the directions state machine reacts to, as a sealed hierarchy so that
 * handlers can match every case exhaustively.
 */
package directions

import location.StartLocation
import locationmodel.LocationProviderType
import kotlinx.coroutines.CoroutineScope as m0_2
import app.direction.DirectionMode
import app.route.SimulatedRouteModel

sealed class DirectionsEvent {

    /**
     * Events that start asynchronous work carry the caller's coroutine scope, under the alias
     * m0_2, together with their data.
     */
    data class GetDirectionsWithLocationTracking(
        val locationProviderType: LocationProviderType,
        val coroutineScope: m0_2
    ) : DirectionsEvent()

    data class ShowProvidedLocationOnMap(
        val locationProviderType: LocationProviderType,
        val coroutineScope: m0_2
    ) : DirectionsEvent()

    data class SimulatedRouteSelected(
        val simulatedRouteModel: SimulatedRouteModel,
        val coroutineScope: m0_2
    ) : DirectionsEvent()

    /**
     * Events without a payload are singletons, so handlers match them by identity.
     */
    object DirectionsCleared : DirectionsEvent()

    object DirectionsDismissed : DirectionsEvent()

    object RouteReset : DirectionsEvent()

    object RouteRecalculated : DirectionsEvent()

    data class RoutePreferenceUpdated(val directionMode: DirectionMode) : DirectionsEvent()

    data class StartLocationSelected(val startLocation: StartLocation) : DirectionsEvent()

    data class DirectionsButtonClicked(val coroutineScope: m0_2) : DirectionsEvent()

    object BackPressed : DirectionsEvent()

    object RecenterRequested : DirectionsEvent()

    /**
     * The failures share a sealed parent that exposes error, so one branch can handle all three
     * and still reach the Throwable.
     */
    sealed class DirectionsError : DirectionsEvent() {
        abstract val error: Throwable

        data class FailedToInitialize(override val error: Throwable) : DirectionsError()

        data class FailedViewingPreviousDirectionSegment(override val error: Throwable) : DirectionsError()

        data class FailedViewingNextDirectionSegment(override val error: Throwable) : DirectionsError()

    }
}
