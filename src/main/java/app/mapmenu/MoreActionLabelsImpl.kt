/*
 * Resolves every label from Android string resources through the held context, caching nothing, so
 * each property read or call looks the strings up again. Each toolbar model pairs a title with a
 * second string, which is the close label for attribution and route preferences. The item titles
 * reuse the same title strings as those models.
 */
package app.mapmenu

import android.content.Context
import app.indoorMap.R
import app.map.MapLegendToolbarModel
import map.attribution.MapAttributionToolbarModel
import app.route.preference2.RoutePreferenceToolbarModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

class MoreActionLabelsImpl(private val context: Context) : MoreActionLabels {
    private fun getResourceString(resId: Int): String = context.getString(resId)
    override val attributionTitle: String
        get() = getResourceString(app.indoorMap.R.string.indoorMapMenuAttributions)
    /**
     * Reuses attributionTitle so the toolbar heading and the attribution item title stay
     * identical.
     */
    override val attributionItem: MapAttributionToolbarModel
        get() = MapAttributionToolbarModel(attributionTitle, getResourceString(R.string.close))

    /**
     * Unlike the other toolbar models, the second string here is the locate-me label rather than
     * close.
     */
    override val mapLegendItem: MapLegendToolbarModel
        get() = MapLegendToolbarModel(
            getResourceString(app.indoorMap.R.string.indoorMapMenuMapLegend),
            getResourceString(app.indoorMap.R.string.indoorMapLocateMeLabel)
        )

    override val routePreferencesItem: RoutePreferenceToolbarModel
        get() = RoutePreferenceToolbarModel(
            getResourceString(app.indoorMap.R.string.indoorMapMenuRoutePreferences),
            getResourceString(R.string.close)
        )

    /**
     * The when has no else branch, so adding a new selectable item type fails compilation until it
     * gets a title here.
     */
    override fun getItemTitle(item: SelectableMoreActionItem): String = when (item) {
        is SelectableMoreActionItem.Attribution -> attributionTitle
        SelectableMoreActionItem.MapLegend -> getResourceString(app.indoorMap.R.string.indoorMapMenuMapLegend)
        SelectableMoreActionItem.SimulatedRoute -> getResourceString(app.indoorMap.R.string.indoorMapSimulationModeLabel)
        SelectableMoreActionItem.RoutePreferences -> getResourceString(app.indoorMap.R.string.indoorMapMenuRoutePreferences)
    }
    override fun getProviderName(provider: MapProviderType): String = when (provider) {
        MapProviderType.ServiceNow -> getResourceString(R.string.indoorMapProviderName)
        MapProviderType.MappedIn -> TODO("MappedIn is currently not supported")
    }
}
