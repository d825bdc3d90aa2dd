/*
 * Handles a tap on a more-actions menu item of the edit-start-location screen by building the
 * matching UI models and emitting them as a side effect. The map legend uses the current floor
 * with the EDIT_START_LOCATION legend type; the attribution uses the map provider and the current
 * map. Each builder returns a Result, and exactly one of the success or error side effects is
 * emitted per handled item.
 */
package useCase

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import app.indoormap.editstartlocation.EditStartLocationContract
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import kotlinx.coroutines.flow.MutableSharedFlow as v
import app.indoormap.IndoorMapRepository
import uimodel.GetMapAttributionUiModels as GetMapAttributionUiModelsUseCase
import uimodel.GetMapLegendUiModels

class HandleEditStartLocationMoreActionSelectableItemClickedUseCase(
    private val mapLegendUiModels: GetMapLegendUiModels,
    private val mapAttributionUiModels: GetMapAttributionUiModelsUseCase
) {
    suspend operator fun invoke(
        mapController: IndoorMapRepository,
        mapProvider: MapProviderType,
        item: SelectableMoreActionItem,
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>
    ) {
        // Items other than MapLegend and Attribution are ignored and emit nothing.
        when (item) {
            SelectableMoreActionItem.MapLegend -> {
                val result = mapLegendUiModels(
                    GetMapLegendUiModels.Type.EDIT_START_LOCATION,
                    mapController.getCurrentFloor()
                )
                if (result.isSuccess) {
                    // The success value is destructured into two parts, which are passed to
                    // ShowMapLegend in that order.
                    result.getOrThrow().let { (legend, legendItems) ->
                        sideEffectEmitter.emit(
                            EditStartLocationContract.SideEffect.ShowMapLegend(legend, legendItems)
                        )
                    }
                }
                // Runs only on failure; the UI gets the exception's toString() text, not a
                // localized message.
                result.exceptionOrNull()?.let {
                    sideEffectEmitter.emit(EditStartLocationContract.SideEffect.ShowError(it.toString()))
                }
            }

            SelectableMoreActionItem.Attribution -> {
                val result =
                    mapAttributionUiModels(
                        mapProvider,
                        mapController.getCurrentMap()
                    )
                if (result.isSuccess) {
                    result.getOrThrow().let { (attribution, infoRows) ->
                        sideEffectEmitter.emit(
                            EditStartLocationContract.SideEffect.ShowMapAttribution(attribution, infoRows)
                        )
                    }
                }
                result.exceptionOrNull()?.let {
                    sideEffectEmitter.emit(EditStartLocationContract.SideEffect.ShowError(it.toString()))
                }
            }

            else -> {}
        }
    }
}
