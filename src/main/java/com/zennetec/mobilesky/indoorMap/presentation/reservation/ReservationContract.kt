package com.zennetec.mobilesky.indoorMap.presentation.reservation

/**
 * The reservation map's MVI contract. Action: what the screens around the map ask of
 * IndoorMapReservationViewModel (the form clears the selection when it leaves a page).
 */
object ReservationContract {

    sealed interface Action {

        sealed interface Ui : Action {
            object ClearSelection : Ui
        }
    }
}
