package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): notification settings categories response: the categories the user's
 * notifications are grouped in.
 */
open class NotificationSettingsCategoriesResponse(
    @c_2("categories")
    val categories: List<Category> = listOf(),
)

/** A notification category: its sys_id and the name shown for it. */
data class Category(
    @c_2("sys_id")
    val sys_id: String,
    @c_2("name")
    val name: String,
)
