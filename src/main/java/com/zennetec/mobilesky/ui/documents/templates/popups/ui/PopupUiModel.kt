/*
 * An immutable popup description, built either from an event's popup item or from a cache entity,
 * and turned back into a cache entity. The companion's three factories are static, so Java can
 * call them.
 */
package com.zennetec.mobilesky.ui.documents.templates.popups.ui

import app.environment2.PopupCacheEntity
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * A popup as the screens show it: the event's PopupItemModel with its id, or a popup read back
 * from PopupsCache (shown again after login).
 */
data class PopupUiModel(
    val id: String,
    val name: String,
    val buttons: List<ActionButtonModel>?,
    val itemViewCells: List<Cell>,
    val overrideStyles: List<OverrideStyle>,
    val itemView: ItemView?,
    val isDismissible: Boolean,
    val isBlurBackground: Boolean,
) {
    companion object {
        /**
         * The id comes from the caller, not from the item; every other field is copied from the
         * item one by one.
         */
        @JvmStatic
        fun fromPopupItem(item: PopupItemModel, result: EventResult, id: String): PopupUiModel =
            PopupUiModel(
                id, item.name, item.buttons, item.itemViewCells, item.overrideStyles, item.itemView,
                item.isDismissible, item.isBlurBackground
            )

        @JvmStatic
        fun fromCacheEntity(entity: PopupCacheEntity): PopupUiModel =
            PopupUiModel(
                entity.id, entity.name, entity.buttons, entity.itemViewCells, entity.overrideStyles,
                entity.itemView, entity.isDismissible, entity.isBlurBackground
            )

        /**
         * Arguments are passed by position, so they must follow PopupCacheEntity's constructor
         * order; here name comes after itemView, unlike this class's field order.
         */
        @JvmStatic
        fun toCacheEntity(model: PopupUiModel): PopupCacheEntity =
            PopupCacheEntity(
                model.id, model.buttons, model.itemViewCells, model.overrideStyles, model.itemView,
                model.name, model.isDismissible, model.isBlurBackground
            )
    }
}
