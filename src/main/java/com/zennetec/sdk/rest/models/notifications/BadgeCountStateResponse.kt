package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName as c_2

/**
 * The unread count shown on the app icon.
 */
data class BadgeCountStateResponse(
    @c_2("badgeCount")
    val badgeCount: Int? = null,
)
