/*
 * Handles interactions with the launch start location, in two stages. A Start action emits a
 * PermissionRequest that carries the action type and the location permissions from
 * PermissionProvider. A Navigate action branches on its type: GetDirections goes to
 * HandleLaunchStartLocationSelectionUseCase with the controller and template read from the
 * presenter, and ShowLocation emits ShowLocationRequest. Other Location subtypes and other action
 * types produce nothing.
 */
package app.indoormap.fentelin

import location.PermissionProvider
import location.FentelinActionType
import directions.DirectionsPresenter
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v

class HandleLaunchStartLocationActionUseCase(
  private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
  private val permissionProvider: PermissionProvider
) {

  suspend fun handle(
    stateProvider: DirectionsPresenter,
    sideEffectEmitter: v<FentelinContract.SideEffect>,
    action: FentelinContract.Action.Interaction.Location
  ) {
    // These are two independent checks, not an if/else; an action that is neither Start nor
    // Navigate passes through both silently.
    if (action is FentelinContract.Action.Interaction.Location.Start) {
      emitDirectionsRequest(sideEffectEmitter, action)
    }
    if (action is FentelinContract.Action.Interaction.Location.Navigate) {
      handleLaunchAction(
        stateProvider, sideEffectEmitter, action
      )
    }
  }

  private suspend fun emitDirectionsRequest(
    sideEffectEmitter: v<FentelinContract.SideEffect>,
    action: FentelinContract.Action.Interaction.Location.Start
  ) {
    // The request carries the action type, which is the same field
    // HandleSelectedLocationActionUseCase branches on once results arrive.
    val requestPermissions = permissionProvider.getLocationPermission()
    sideEffectEmitter.emit(
      FentelinContract.SideEffect.PermissionRequest(
        actionType = action.getActionType(), requestPermissions = requestPermissions
      )
    )
  }

  private suspend fun handleLaunchAction(
    stateProvider: DirectionsPresenter,
    sideEffectEmitter: v<FentelinContract.SideEffect>,
    action: FentelinContract.Action.Interaction.Location.Navigate
  ) {
    when (action.getActionType()) {
      FentelinActionType.GetDirections -> {
        // The Navigate action carries neither a controller nor a template, so both are taken from
        // the presenter's current state.
        handleLaunchStartLocationSelectionUseCase.invoke(
          stateProvider = stateProvider,
          mapController = stateProvider.getFentelinRoute(),
          indoorMapTemplateModel = stateProvider.getFentelinTemplate(),
          sideEffectEmitter = sideEffectEmitter,
        )
      }

      FentelinActionType.ShowLocation -> {
        sideEffectEmitter.emit(FentelinContract.SideEffect.ShowLocationRequest)
      }

      else -> {
        // Take no action
      }
    }
  }


}
