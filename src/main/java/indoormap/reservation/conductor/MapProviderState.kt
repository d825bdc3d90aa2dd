/*
 * Actions fed to the wrapper view model: start a load, reset to idle, or report a failure with its
 * cause.
 */
package indoormap.reservation.conductor

import floor.ReservationData

sealed class MapProviderState {
    data class Init(val reservationData: ReservationData) : MapProviderState()
    object Idle : MapProviderState()
    data class FailedToGetMapView(val throwable: Throwable) : MapProviderState()
    data class UnexpectedErrorGettingMapProviderType(val throwable: Throwable) : MapProviderState()
}
