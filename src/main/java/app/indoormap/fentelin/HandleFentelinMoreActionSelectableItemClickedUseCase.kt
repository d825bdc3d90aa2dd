/*
 * Turns a click on a more-actions item into a side effect that opens a sheet. For attribution, map
 * legend and route preferences it calls a use case that returns a Result of a pair. On success it
 * emits a matching "shown" side effect built from the pair's first and second values, and on
 * failure it emits ShowError. Simulated route and any other item emit nothing. Each call works
 * only from its arguments and the injected use cases; the class keeps no state between clicks.
 */
package app.indoormap.fentelin

import app.indoormap.FentelinController
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v
import app.provider.ProviderFailure
import uimodel.GetMapAttributionUiModels
import uimodel.GetMapLegendUiModels
import uimodel.GetRoutePreferenceUiModelsUseCase

/**
 * This use case handles any click events on selectable items in the more actions menu
 *
 */
class HandleFentelinMoreActionSelectableItemClickedUseCase(
  private val getMapLegendUiModels: GetMapLegendUiModels,
  private val getMapAttributionUiModels: GetMapAttributionUiModels,
  private val getRoutePreferenceUiModelsUseCase: GetRoutePreferenceUiModelsUseCase,
  private val getSimulatedRouteUiModelsUseCase: SimulatedPathProvider,
) {

  suspend operator fun invoke(
    mapController: FentelinController,
    mapProvider: MapProviderType,
    item: SelectableMoreActionItem,
    sideEffectEmitter: v<FentelinContract.SideEffect>,
  ) {
    when (item) {
      SelectableMoreActionItem.Attribution -> {
        // Attribution is the only item that also needs the map provider type. A failure is wrapped
        // as ProviderFailure.Unknown around the thrown exception.
        getMapAttributionUiModels.invoke(
          mapProvider = mapProvider,
          mapController = mapController
        )
          .onSuccess { sheetInfo ->
            sideEffectEmitter.emit(
              FentelinContract.SideEffect.MapAttributionShown(
                mapAttributionToolbarModel = sheetInfo.first,
                mapAttributionAdapterModel = sheetInfo.second,
              )
            )
          }
          .onFailure { exception ->
            sideEffectEmitter.emit(
              FentelinContract.SideEffect.ShowError(ProviderFailure.Unknown(exception))
            )
          }
      }

      // As with attribution, a failed legend lookup is reported as ProviderFailure.Unknown.
      SelectableMoreActionItem.MapLegend -> {
        // The legend lookup uses the FENTELIN type. The pair's first is the toolbar model and
        // its second the adapter models.
        getMapLegendUiModels.invoke(
          GetMapLegendUiModels.Type.FENTELIN,
          mapController = mapController
        )
          .onSuccess { sheetInfo ->
            sideEffectEmitter.emit(
              FentelinContract.SideEffect.MapLegendShown(
                mapLegendToolbarModel = sheetInfo.first,
                mapLegendAdapterModels = sheetInfo.second,
              )
            )
          }
          .onFailure { exception ->
            sideEffectEmitter.emit(
              FentelinContract.SideEffect.ShowError(ProviderFailure.Unknown(exception))
            )
          }
      }

      SelectableMoreActionItem.RoutePreferences -> {
        // Both settings are read from the controller on every click, so the preference models are
        // built from the values the controller holds at that moment.
        val routeType = mapController.loadDirectionMode()
        val avoidStairs = mapController.loadRouteSteps()

        // Unlike the other two items, a failure here is reported as ProviderFailure.Network, not
        // Unknown. The pair's first and second values are passed to RoutePreferenceShown in that
        // order.
        getRoutePreferenceUiModelsUseCase.invoke(routeType, avoidStairs)
          .onSuccess { preferenceToolbarSheetModel ->
            sideEffectEmitter.emit(
              FentelinContract.SideEffect.RoutePreferenceShown(
                preferenceToolbarSheetModel.first,
                preferenceToolbarSheetModel.second
              )
            )
          }
          .onFailure { exception ->
            sideEffectEmitter.emit(
              FentelinContract.SideEffect.ShowError(ProviderFailure.Network(exception))
            )
          }
      }

      SelectableMoreActionItem.SimulatedRoute -> {
        // No side effect is emitted for simulated routes
      }

      else -> {
        // NO SideEffect should occur
      }
    }
  }
}
