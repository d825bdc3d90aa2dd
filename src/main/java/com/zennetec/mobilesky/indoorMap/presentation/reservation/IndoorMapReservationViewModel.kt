package com.zennetec.mobilesky.indoorMap.presentation.reservation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

/**
 * The reservation map's view model, shared by the form (activity scope) and the map it shows. The
 * form's actions (ClearSelection when it leaves a page) are passed on to the map through actions.
 */
class IndoorMapReservationViewModel @Inject constructor() : ViewModel() {

    // Actions sent while no map collects them are dropped.
    private val mutableActions = MutableSharedFlow<ReservationContract.Action>(extraBufferCapacity = 1)
    val actions: SharedFlow<ReservationContract.Action> = mutableActions.asSharedFlow()

    fun onEvent(action: ReservationContract.Action) {
        mutableActions.tryEmit(action)
    }
}
