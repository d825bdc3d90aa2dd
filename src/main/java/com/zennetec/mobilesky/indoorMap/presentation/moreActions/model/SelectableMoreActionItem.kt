package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the indoor map's more-actions menu that the user can select. It is parcelled, as
 * the more-actions sheet hands the chosen entry back in a fragment result.
 */
sealed class SelectableMoreActionItem : Parcelable {
    @Parcelize
    data object Attribution : SelectableMoreActionItem()

    @Parcelize
    data object MapLegend : SelectableMoreActionItem()

    @Parcelize
    data object SimulatedRoute : SelectableMoreActionItem()

    @Parcelize
    data object RoutePreferences : SelectableMoreActionItem()
}
