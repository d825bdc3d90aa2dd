package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): notification category preferences response: the preferences of one
 * category.
 */
open class NotificationCategoryPreferencesResponse(
    @c_2("preferences")
    val preferences: List<Preference> = emptyList(),
)
