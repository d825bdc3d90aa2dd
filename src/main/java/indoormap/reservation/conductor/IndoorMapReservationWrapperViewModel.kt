/*
 * Loads the custom map template for a reservation and exposes the outcome as a
 * ReservationViewState stream. Callers feed MapProviderState actions into onAction. Init starts a
 * load that ends in Success or Error, the two map provider failures log and publish Error, and
 * Idle resets the state. Every Error published here carries IndoorMapError.
 */
package indoormap.reservation.conductor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.provider.IndoorMapLogger
import app.provider.IndoorMapLogEvent as IndoorMapLoggerEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import of.GetCustomMapTemplateModelUseCase

class IndoorMapReservationWrapperViewModel(
    val getCustomMapTemplateModel: GetCustomMapTemplateModelUseCase,
    val indoorMapLogger: IndoorMapLogger,
): ViewModel() {

    /**
     * Starts at Idle, so a collector sees Idle until the first action changes it.
     */
    private val mutableState = MutableStateFlow<ReservationViewState>(ReservationViewState.Idle)
    val state: StateFlow<ReservationViewState> = mutableState

    private var loadJob: Job? = null

    fun onAction(action: MapProviderState) {
        // Each Init launches its own load. Earlier loads are cancelled, so a slower one cannot
        // emit after a newer one.
        if (action is MapProviderState.Init) {
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                withContext(Dispatchers.IO){
                    val result = getCustomMapTemplateModel.execute(action.reservationData)
                    // If a newer Init cancelled this job while execute was running, ensureActive
                    // throws here and the stale result is dropped. For example, Init A followed by
                    // Init B leaves only B's template in state.
                    ensureActive()
                    // A Result is either a success or a failure, so exactly one of this emit and
                    // the one below runs.
                    if (result.isSuccess) {
                        mutableState.emit(
                            ReservationViewState.Success(
                                result.getOrThrow(),
                                action.reservationData
                            )
                        )
                    }
                    result.exceptionOrNull()?.let {
                        mutableState.emit(
                            ReservationViewState.Error(
                                it,
                                IndoorMapReservationsError.IndoorMapError
                            )
                        )
                        indoorMapLogger.log(IndoorMapLoggerEvents.ReservationLoadError(it))
                    }
                }
            }
        } else if (action is MapProviderState.FailedToGetMapView) {
            indoorMapLogger.log(IndoorMapLoggerEvents.FailedToGetMapView(action.throwable))
            // Set directly rather than emitted from a coroutine, so the Error is visible as soon
            // as onAction returns.
            mutableState.value = ReservationViewState.Error(
                action.throwable,
                IndoorMapReservationsError.IndoorMapError
            )
        } else if (action is MapProviderState.UnexpectedErrorGettingMapProviderType) {
            indoorMapLogger.log(IndoorMapLoggerEvents.UnexpectedError(action.throwable))
            viewModelScope.launch {
                mutableState.emit(
                    ReservationViewState.Error(
                        action.throwable,
                        IndoorMapReservationsError.IndoorMapError
                    )
                )
            }
        } else if (action is MapProviderState.Idle){
            viewModelScope.launch {
                mutableState.emit(ReservationViewState.Idle)
            }
        }
    }
}
