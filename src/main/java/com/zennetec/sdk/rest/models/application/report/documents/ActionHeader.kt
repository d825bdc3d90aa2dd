package com.zennetec.sdk.rest.models.application.report.documents

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * The header a form screen draws above its segments from a server-described view (its cells and
 * the action buttons its button views run); tapping it runs its action, when it has one.
 */
data class ActionHeader(
    @c_2("ItemView")
    val itemView: ItemView? = null,
    @c_2("ModifiedOffline")
    val isModifiedOffline: Boolean = false,
    @c_2("Action")
    val actionModel: ActionModel? = null,
) : SGVItem()
