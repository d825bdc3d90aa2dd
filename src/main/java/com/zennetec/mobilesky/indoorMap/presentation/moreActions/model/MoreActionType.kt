package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the indoor map's more-actions sheet (IndoorMapMoreActionsDialog): the entry it selects,
 * under its title. The map attribution and the other options are rows of their own view type.
 */
sealed class MoreActionType : Parcelable {
    abstract val title: String
    abstract val selectableItem: SelectableMoreActionItem
    abstract val viewType: Int

    @Parcelize
    data class Attribution(
        override val title: String,
        override val selectableItem: SelectableMoreActionItem,
    ) : MoreActionType() {
        override val viewType: Int get() = VIEW_TYPE_ATTRIBUTION
    }

    @Parcelize
    data class Option(
        override val title: String,
        override val selectableItem: SelectableMoreActionItem,
    ) : MoreActionType() {
        override val viewType: Int get() = VIEW_TYPE_OPTION
    }

    companion object {
        const val VIEW_TYPE_ATTRIBUTION = 0
        const val VIEW_TYPE_OPTION = 1
    }
}
