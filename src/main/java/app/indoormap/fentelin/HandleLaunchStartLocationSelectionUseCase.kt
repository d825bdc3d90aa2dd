/*
 * Opens start-location selection only when the presenter's state is Ready. It loads the start
 * location and route summary from the controller, adds the already chosen start when the state is
 * StartLocationSelected, and converts these with the template into the model carried by an
 * OpenStartLocationSelection side effect. A failed conversion emits ShowStartLocationError and
 * logs the cause. Loading and Error states emit nothing and are only logged.
 */
package app.indoormap.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel

import directions.DirectionsPresenter

import indoormap.fentelin.FentelinContract.SideEffect
import indoormap.fentelin.FentelinContract.State

import app.indoormap.FentelinController

import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger

import converters.WayfindingToEditStartLocationConverter

import kotlinx.coroutines.flow.MutableSharedFlow as v

class HandleLaunchStartLocationSelectionUseCase(
    private val indoorMapLogger: IndoorMapLogger,
    private val convertFentelinModelToEditStartLocationModel: WayfindingToEditStartLocationConverter,
) {
    suspend operator fun invoke(
        stateProvider: DirectionsPresenter,
        mapController: FentelinController,
        indoorMapTemplateModel: FentelinTemplateModel,
        sideEffectEmitter: v<SideEffect>
    ) {
        when (val state = stateProvider.state.value) {
            is State.Ready -> {
                // A controller failure becomes null rather than stopping the flow, so the
                // converter may receive a null start location or route summary.
                val startLocation = mapController.loadStartLocation().getOrNull()
                val routeSummary = mapController.observeRouteSummary().getOrNull()
                // Null unless the Ready state is the StartLocationSelected subtype.
                val selectedStart = (state as? State.Ready.StartLocationSelected)?.startLocation

                convertFentelinModelToEditStartLocationModel.convert(
                    indoorMapTemplateModel,
                    startLocation,
                    routeSummary,
                    selectedStart
                ).onSuccess {
                    sideEffectEmitter.emit(
                        SideEffect.OpenStartLocationSelection(
                            it
                        )
                    )
                }.onFailure { throwable ->
                    sideEffectEmitter.emit(SideEffect.ShowStartLocationError)
                    // The error reaches the UI before the failure is logged.
                    indoorMapLogger.log(IndoorMapLogEvent.StartLocationSelectionFailed(throwable))
                }
            }

            State.Loading -> {
                indoorMapLogger.log(
                    IndoorMapLogEvent.UnexpectedLoadingState(
                        IllegalStateException("Action expects Ready state - currently in Loading state")
                    )
                )
            }


            is State.Error -> {
                indoorMapLogger.log(
                    IndoorMapLogEvent.UnexpectedErrorState(
                        IllegalStateException("Action expects Ready state - currently in Error state")
                    )
                )
            }
        }
    }
}
