package app.indoormap.fentelin

import app.indoormap.FentelinController
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.FentelinContract.SideEffect
import kotlinx.coroutines.flow.MutableSharedFlow as v
import kotlinx.coroutines.CoroutineScope as m0_2
import directions.DirectionsPresenter as WayfindingPresenter
import wayfindingresult.ResultEntry
import location.FentelinActionType
import wayfindingresult.FentelinResult

class FentelinResultHandler(
    private val handleGetDirectionsUseCase: HandleGetDirectionsUseCase,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val handleShowLocationUseCase: HandleShowLocationUseCase,
) {
    /**
     * Checks if any of the result entries has an error.
     * @return True if any entry has an error, false otherwise.
     */
    private fun FentelinResult.hasErrorEntry(): Boolean {
        // True for resolved errors too. Since handleResult checks unresolved errors first,
        // reaching this call means every error entry present is resolved.
        return entries.values.any { it is ResultEntry.Error }
    }

    /**
     * Checks if any error entry is unresolved.
     * @return True if there's at least one unresolved error, false otherwise.
     */
    private fun FentelinResult.hasUnresolvedError(): Boolean {
        return entries.values
            .filterIsInstance<ResultEntry.Error>()
            .any { !it.isResolved() }
    }

    suspend fun handleResult(
        sideEffectEmitter: v<SideEffect>,
        stateProvider: WayfindingPresenter,
        mapController: FentelinController,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        result: FentelinResult,
        coroutineScope: m0_2
    ) {
        // Check for any unresolved errors first. If so, pass it on to the UI before handling anything else.
        if (result.hasUnresolvedError()) {
            // Unresolved errors take priority. The UI gets the action type, and the early return
            // keeps every use case from running for this result.
            sideEffectEmitter.emit(
                SideEffect.ResultAvailable(result.actionType)
            )
            return
        }

        // Have any resolved errors been encountered?
        if (result.hasErrorEntry()) {
            // Only resolved errors were encountered.
            when (result.actionType) {
                // A resolved error on GetDirections asks for a start location instead of computing
                // a route.
                FentelinActionType.GetDirections -> {
                    handleLaunchStartLocationSelectionUseCase(
                        stateProvider,
                        mapController,
                        indoorMapTemplateModel,
                        sideEffectEmitter
                    )
                }

                FentelinActionType.ShowLocation -> {
                    sideEffectEmitter.emit(SideEffect.ShowLocationRequest)
                }

                else -> {}
            }
        } else {
            // No errors were encountered. Display the fentelin results.
            when (result.actionType) {
                // Also reached when entries is empty, because no entry means no error. Action
                // types other than these two are ignored in both branches.
                FentelinActionType.GetDirections -> handleGetDirectionsUseCase(
                    stateProvider,
                    coroutineScope,
                    sideEffectEmitter
                )

                FentelinActionType.ShowLocation -> handleShowLocationUseCase.showLocation(
                    stateProvider,
                    coroutineScope,
                    sideEffectEmitter
                )

                else -> {}
            }
        }
    }

}
