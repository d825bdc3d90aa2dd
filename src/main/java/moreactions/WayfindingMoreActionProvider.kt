package moreactions

import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

/** The wayfinding map's more-actions menu entries. */
class WayfindingMoreActionProvider {
    fun getItems(): Result<List<SelectableMoreActionItem>> = Result.success(
        listOf(SelectableMoreActionItem.RoutePreferences, SelectableMoreActionItem.MapLegend, SelectableMoreActionItem.Attribution)
    )
}
