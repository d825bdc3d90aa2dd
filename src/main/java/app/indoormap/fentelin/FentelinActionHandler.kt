/*
 * Handles the result of a location permission request. A denial emits a permission-denied side
 * effect. A grant is routed on the action type that asked for the permission: GetDirections runs
 * the start-location selection use case with the route and template read from the presenter, and
 * ShowLocation emits a location request.
 */
package app.indoormap.fentelin

import location.FentelinActionType

import directions.DirectionsPresenter

import indoormap.fentelin.FentelinContract.Action
import indoormap.fentelin.FentelinContract.SideEffect

import kotlinx.coroutines.flow.MutableSharedFlow as v

class FentelinActionHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
) {
    suspend fun handle(
        stateProvider: DirectionsPresenter,
        sideEffectEmitter: v<SideEffect>,
        action: Action.Location.Permission
    ) {
        // Permission actions other than Denied and Granted are ignored, and so are grants whose
        // action type is neither GetDirections nor ShowLocation.
        when (action) {
            is Action.Location.Permission.Denied -> handleStartLocationAction(stateProvider, sideEffectEmitter, action)
            is Action.Location.Permission.Granted -> handleMapAction(stateProvider, sideEffectEmitter, action)
            else -> {}
        }
    }

    private suspend fun handleStartLocationAction(
        stateProvider: DirectionsPresenter,
        sideEffectEmitter: v<SideEffect>,
        action: Action.Location.Permission.Denied
    ) {
        sideEffectEmitter.emit(SideEffect.ShowPermissionDenied)
    }

    private suspend fun handleMapAction(
        stateProvider: DirectionsPresenter,
        sideEffectEmitter: v<SideEffect>,
        action: Action.Location.Permission.Granted
    ) = when (action.actionType) {
        FentelinActionType.GetDirections -> handleLaunchStartLocationSelectionUseCase.invoke(
            stateProvider,
            stateProvider.getFentelinRoute(),
            stateProvider.getFentelinTemplate(),
            sideEffectEmitter
        )
        FentelinActionType.ShowLocation -> sideEffectEmitter.emit(SideEffect.ShowLocationRequest)
        else -> {}
    }
}
