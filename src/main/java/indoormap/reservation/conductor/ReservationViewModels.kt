/*
 * Bundles the indoor map reservation view model with the parameter view model so both travel as
 * one value.
 */
package indoormap.reservation.conductor

import app.injection.app.ParameterViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel

data class ReservationViewModels(
    val indoorMapReservationViewModel: IndoorMapReservationViewModel,
    val parameterViewModel: ParameterViewModel
)
