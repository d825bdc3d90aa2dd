/*
 * Reacts to permission actions from the edit-start-location screen in one of two ways: it emits
 * side effects on the caller's shared flow, or it hands off to HandleEditScreenShowLocationUseCase
 * once location access is settled. handleAction is the only public entry point and sends each
 * PermissionAction subtype to its own private handler. Check results and request results are
 * judged by different rules. The same denial can therefore lead to different side effects
 * depending on which action carried it.
 */
package useCase

import app.indoormap.editstartlocation.EditStartLocationContract
import app.indoormap.editstartlocation.EditStartLocationContract.Action.PermissionAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow as v
import permission.PermissionCheckResult
import location.PermissionProvider
import permission.PermissionResult
import permission.PermissionState
import state.EditStartLocationStateProvider

class HandleEditScreenPermissionActionUseCase(
    private val permissionProvider: PermissionProvider,
    private val showLocationUseCase: HandleEditScreenShowLocationUseCase
) {
    /**
     * True if at least one permission came back denied, whether or not it can be asked again; an
     * empty result map gives false.
     */
    private fun hasDeniedResult(result: PermissionCheckResult): Boolean =
        result.results.values.any { it is PermissionResult.Denied }

    /**
     * True only for denials whose canRequestAgain() is false; granted entries and re-requestable
     * denials are ignored.
     */
    private fun hasUnresolvedResult(result: PermissionCheckResult): Boolean =
        result.results.values
            .filterIsInstance<PermissionResult.Denied>()
            .any { !it.canRequestAgain() }

    private suspend fun handlePermissionCheckResultReceived(
        action: PermissionAction.PermissionCheckResultReceived,
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationStateProvider
    ) {
        // all on an empty map is true, so a check with no entries goes straight to showing the
        // location.
        if (action.results.values.all { it == PermissionState.Granted }) {
            showLocationUseCase.showLocation(coroutineScope, stateProvider, sideEffectEmitter)
            return
        }
        val deniedStates = action.results.values.filterIsInstance<PermissionState.Denied>()
        // True when at least one denied state is permanently denied; e.g. {fine: Granted, coarse:
        // Denied, not permanent} gives false and leads to a new permission request.
        val noDeniedStates = deniedStates.any { it.isPermanentlyDenied() }
        if (noDeniedStates) {
            sideEffectEmitter.emit(EditStartLocationContract.SideEffect.ShowOpenSettingsPrompt)
        } else {
            sideEffectEmitter.emit(
                EditStartLocationContract.SideEffect.RequestPermissions(
                    permissionProvider.getLocationPermission()
                )
            )
        }
    }

    private suspend fun handleOpenSettingsAction(
        action: PermissionAction.OpenSettings,
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>
    ) {
        sideEffectEmitter.emit(EditStartLocationContract.SideEffect.OpenAppSettings)
    }

    private suspend fun handlePermissionResultAction(
        action: PermissionAction.PermissionResultReceived,
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>,
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationStateProvider
    ) {
        val result = action.result
        // Order matters: a denial that cannot be requested again wins over any other denial and
        // yields the error rather than the settings side effect; with no denials, location is
        // shown.
        if (hasUnresolvedResult(result)) {
            sideEffectEmitter.emit(EditStartLocationContract.SideEffect.ShowPermissionUnresolvedError)
        } else if (hasDeniedResult(result)) {
            sideEffectEmitter.emit(EditStartLocationContract.SideEffect.OpenAppSettings)
        } else {
            showLocationUseCase.showLocation(coroutineScope, stateProvider, sideEffectEmitter)
        }
    }

    suspend fun handleAction(
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>,
        action: PermissionAction,
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationStateProvider
    ) {
        when (action) {
            is PermissionAction.PermissionCheckResultReceived ->
                handlePermissionCheckResultReceived(
                    action, sideEffectEmitter,
                    coroutineScope, stateProvider
                )

            is PermissionAction.OpenSettings -> handleOpenSettingsAction(action, sideEffectEmitter)

            is PermissionAction.PermissionResultReceived ->
                handlePermissionResultAction(
                    action,
                    sideEffectEmitter,
                    coroutineScope,
                    stateProvider
                )
        }
    }
}
