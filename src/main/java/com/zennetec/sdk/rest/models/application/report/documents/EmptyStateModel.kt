package com.zennetec.sdk.rest.models.application.report.documents

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName as c_2

/**
 * What a screen (or a search) shows when it has nothing to list: a server-described view and the
 * item bound to it, for the locations (screen parts) named by locationIds.
 */
class EmptyStateModel(
    @c_2("Id")
    val id: String = "",
    @c_2("LocationIds")
    val locationIds: List<String>? = null,
    @c_2("ItemView")
    private val itemView: ItemView? = null,
    @c_2("Item")
    private val item: SGVItem? = null,
) {
    fun getItemView(): ItemView? = itemView

    fun getEmptyStateItem(): SGVItem? = item

    /** A state can be shown only with an id, a view and an item to bind. */
    fun isValid(): Boolean = id.isNotEmpty() && itemView != null && item != null
}
