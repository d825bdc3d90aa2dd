/*
 * Sends a single selected location on to its next step, choosing by the action's type.
 * GetDirections passes the caller's presenter, controller, template and emitter to
 * HandleLaunchStartLocationSelectionUseCase, ShowLocation emits ShowLocationRequest, and every
 * other type does nothing.
 */
package app.indoormap.fentelin

import app.indoormap.FentelinController
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import location.FentelinActionType
import directions.DirectionsPresenter
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v

/**
 * This use case handles the next step in its respective flows after a location
 * has been selected
 */
class HandleFentelinLocationActionUseCase(private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase) {

  suspend fun handle(
    sideEffectEmitter: v<FentelinContract.SideEffect>,
    stateProvider: DirectionsPresenter,
    mapController: FentelinController,
    indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    action: FentelinContract.Action.LocationSelected.Single
  ) {
    when (action.getActionType()) {
      FentelinActionType.GetDirections -> {
        // The controller and template come straight from the caller here, whereas
        // HandleLaunchStartLocationActionUseCase reads them from the presenter.
        handleLaunchStartLocationSelectionUseCase.invoke(
          stateProvider = stateProvider,
          mapController = mapController,
          indoorMapTemplateModel = indoorMapTemplateModel,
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
