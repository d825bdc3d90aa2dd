package app.indoormap.fentelin

import location.PermissionProvider
import location.FentelinActionType
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v

/**
 * This use case requests the location permission needed to show a location
 */
class HandleLocationPermissionUseCase(private val permissionProvider : PermissionProvider) {

  /**
   * Emits the permission side effect that the screen requires to request permission
   */
  suspend fun requestShowLocation(sideEffectEmitter: v<FentelinContract.SideEffect>) {
    // This request is always tagged ShowLocation, whatever action led here.
    sideEffectEmitter.emit(
      FentelinContract.SideEffect.PermissionRequest(
        actionType = FentelinActionType.ShowLocation,
        requestPermissions = permissionProvider.getLocationPermission()
      )
    )
  }
}
