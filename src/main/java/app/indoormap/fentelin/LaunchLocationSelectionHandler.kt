/*
 * Chooses how to start location selection from the template's location provider. With no provider,
 * the start-location selection use case runs at once. An IndoorAtlas provider first emits a
 * permission request tagged GetDirections, so a later grant continues into the same use case
 * through the permission handler.
 */
package app.indoormap.fentelin

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo

import location.PermissionProvider
import location.FentelinActionType

import directions.DirectionsPresenter

import indoormap.fentelin.FentelinContract.SideEffect

import app.indoormap.FentelinController

import kotlinx.coroutines.flow.MutableSharedFlow as v

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel

class LaunchLocationSelectionHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val permissionProvider: PermissionProvider
) {

    suspend fun handle(
        stateProvider: DirectionsPresenter,
        mapController: FentelinController,
        sideEffectEmitter: v<SideEffect>,
        template: FentelinTemplateModel
    ) {
        // Any other provider type does nothing.
        when (template.locationProviderInfo) {
            is LocationProviderInfo.None -> handleLaunchStartLocationSelectionUseCase.invoke(
                stateProvider,
                mapController,
                template,
                sideEffectEmitter
            )
            is LocationProviderInfo.IndoorAtlas -> {
                sideEffectEmitter.emit(
                    SideEffect.PermissionRequest(FentelinActionType.GetDirections, permissionProvider.getLocationPermission() )
                )
            }

            else -> {}
        }
    }
}
