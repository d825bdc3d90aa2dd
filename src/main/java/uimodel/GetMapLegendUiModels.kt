/*
 * Builds the map legend sheet's toolbar model and its entries from the labels and the legend
 * provider.
 */
package uimodel

import app.map.MapLegendToolbarModel
import app.map.MapLegendUiModel
import app.mapmenu.LegendProvider
import app.mapmenu.MoreActionLabels

/** The map legend sheet: its toolbar and the legend's entries. */
class GetMapLegendUiModels(
    private val moreActionLabels: MoreActionLabels,
    private val legendProvider: LegendProvider,
) {
    enum class Type { FENTELIN, EDIT_START_LOCATION }

    /**
     * The list holds only the provider's one legend item. Any exception from either getter is
     * returned as Result.failure instead of being thrown.
     */
    operator fun invoke(type: Type, mapController: Any): Result<Pair<MapLegendToolbarModel, List<MapLegendUiModel>>> =
        runCatching { moreActionLabels.mapLegendItem to listOf(legendProvider.legendItem) }
}
