/*
 * States published by the wrapper view model: a loaded template with the reservation it was loaded
 * for, an error with its cause and kind, or Idle before any result.
 */
package indoormap.reservation.conductor

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import floor.ReservationData

sealed class ReservationViewState {
    data class Success(
        val customMapTemplateModel: CustomMapTemplateModel,
        val reservationData: ReservationData
    ) : ReservationViewState()

    data class Error(
        val throwable: Throwable,
        val indoorMapReservationsError: IndoorMapReservationsError
    ) : ReservationViewState()

    object Idle : ReservationViewState()
}
