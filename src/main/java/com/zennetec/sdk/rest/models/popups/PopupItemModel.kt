package com.zennetec.sdk.rest.models.popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName as c_2

/**
 * A popup that an event result names (EventResult.commonProperties.popups, keyed by popup id):
 * its content view, buttons and how it may be dismissed. PopupCacheEntity keeps the same fields.
 */
data class PopupItemModel(
    @c_2("Name")
    val name: String = "",
    @c_2("Buttons")
    val buttons: List<ActionButtonModel>? = null,
    @c_2("ItemViewCells")
    val itemViewCells: List<Cell> = emptyList(),
    @c_2("OverrideStyles")
    val overrideStyles: List<OverrideStyle> = emptyList(),
    @c_2("ItemView")
    val itemView: ItemView? = null,
    @c_2("IsDismissible")
    val isDismissible: Boolean = true,
    @c_2("IsBlurBackground")
    val isBlurBackground: Boolean = false,
)
