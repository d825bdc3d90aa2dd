package com.zennetec.sdk.rest.models.events

import com.zennetec.sdk.rest.models.popups.PopupItemModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * What an event result shares among its actions: the popups that its ShowPopup actions name by id.
 */
class CommonProperties(
    @c_2("Popups")
    val popups: Map<String, PopupItemModel>? = null,
)
