/*
 * Decides what follows a location permission result. If any result is not Granted, it emits
 * PermissionRationale when some Denied state asks for a rationale, and otherwise emits the
 * PermissionRequest again with the same action type. When all results are Granted, it dispatches
 * on the action type to HandleGetDirectionsUseCase or HandleShowLocationUseCase, passing on the
 * presenter, scope and emitter.
 */
package app.indoormap.fentelin

import location.PermissionProvider
import location.FentelinActionType
import directions.DirectionsPresenter
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v
import kotlinx.coroutines.CoroutineScope as m0_2
import permission.PermissionState

class HandleSelectedLocationActionUseCase(
  private val handleGetDirectionsUseCase: HandleGetDirectionsUseCase,
  private val handleShowLocationUseCase: HandleShowLocationUseCase,
  private val permissionProvider: PermissionProvider
) {

  suspend fun handle(
    sideEffectEmitter: v<FentelinContract.SideEffect>,
    stateProvider: DirectionsPresenter,
    action: FentelinContract.Action.LocationSelected.Results,
    coroutineScope: m0_2
  ) {
    val results = action.permissionResults.values

    // An empty result map counts as all granted, because any returns false on it. A result that is
    // neither Granted nor Denied is dropped by the filter below, so on its own it leads to a
    // retried request. For example, Granted plus a Denied without rationale also ends in a retry.
    if (results.any { permissionState -> permissionState != PermissionState.Granted }) {
      val deniedPermissionState = results.filterIsInstance<PermissionState.Denied>()

      // If we have any indication that we need to show rationale, emit the rationale side effect
      if (deniedPermissionState.any { permissionState -> permissionState.shouldShowRationale() }) {
        // Emit rationale side effect
        sideEffectEmitter.emit(
          FentelinContract.SideEffect.PermissionRationale(actionType = action.actionType)
        )
      } else {
        // Otherwise retry the permission request
        sideEffectEmitter.emit(
          FentelinContract.SideEffect.PermissionRequest(
            actionType = action.actionType,
            requestPermissions = permissionProvider.getLocationPermission()
          )
        )
      }
    } else {
      // This point is reached only when every result is Granted; action types other than these two
      // end here with no effect.
      when (action.actionType) {
        FentelinActionType.GetDirections -> {
          handleGetDirectionsUseCase(stateProvider, coroutineScope, sideEffectEmitter)
        }

        FentelinActionType.ShowLocation -> {
          handleShowLocationUseCase.showLocation(
            stateProvider,
            coroutineScope,
            sideEffectEmitter
          )
        }

        else -> {
          // No action required
        }
      }
    }
  }
}
