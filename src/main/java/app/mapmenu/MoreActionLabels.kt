/*
 * Supplies localized text for the map's more-actions menu: toolbar models for attribution, legend
 * and route preferences, a title for each selectable item, and a display name per map provider.
 */
package app.mapmenu

import app.map.MapLegendToolbarModel
import map.attribution.MapAttributionToolbarModel
import app.route.preference2.RoutePreferenceToolbarModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

interface MoreActionLabels {
    val attributionTitle: String
    val routePreferencesItem: RoutePreferenceToolbarModel
    val mapLegendItem: MapLegendToolbarModel
    val attributionItem: MapAttributionToolbarModel

    fun getProviderName(
        provider: MapProviderType
    ): String
    fun getItemTitle(item: SelectableMoreActionItem): String
}
