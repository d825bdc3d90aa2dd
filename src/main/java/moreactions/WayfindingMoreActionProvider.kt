package moreactions

import app.mapmenu.MoreActionLabels
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

/** The wayfinding map's more-actions menu entries, each under its title (the attribution as its own row type). */
class WayfindingMoreActionProvider(private val labels: MoreActionLabels) {
    fun getItems(): Result<List<MoreActionType>> = runCatching {
        listOf(SelectableMoreActionItem.RoutePreferences, SelectableMoreActionItem.MapLegend, SelectableMoreActionItem.Attribution).map {
            if (it == SelectableMoreActionItem.Attribution) MoreActionType.Attribution(labels.getItemTitle(it), it)
            else MoreActionType.Option(labels.getItemTitle(it), it)
        }
    }
}
