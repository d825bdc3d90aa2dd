/*
 * Builds the map attribution sheet's toolbar model and list from the labels for the given map
 * provider.
 */
package uimodel

import app.mapmenu.MoreActionLabels
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import map.attribution.AttributionListItem
import map.attribution.MapAttributionToolbarModel

/** The attribution sheet: its toolbar and the map provider's header. */
class GetMapAttributionUiModels(private val moreActionLabels: MoreActionLabels) {
    operator fun invoke(mapProvider: MapProviderType, mapController: Any): Result<Pair<MapAttributionToolbarModel, List<AttributionListItem>>> =
        runCatching {
            // The toolbar comes from the labels, and the list holds one header named for the
            // provider. An exception from either call is returned as Result.failure.
            moreActionLabels.attributionItem to listOf(AttributionListItem.Header(moreActionLabels.getProviderName(mapProvider)))
        }
}
