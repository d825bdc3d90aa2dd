package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

/**
 * An entry of the indoor map's more-actions menu that the user can select.
 */
sealed class SelectableMoreActionItem {
    data object Attribution : SelectableMoreActionItem()

    data object MapLegend : SelectableMoreActionItem()

    data object SimulatedRoute : SelectableMoreActionItem()

    data object RoutePreferences : SelectableMoreActionItem()
}
