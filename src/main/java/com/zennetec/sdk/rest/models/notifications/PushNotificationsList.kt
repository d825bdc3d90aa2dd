package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName as c_2

/**
 * A page of push notifications: the user's notifications as the list keeps them, newest first.
 */
class PushNotificationsList(
    @c_2("notifications")
    val notifications: List<PushNotificationWrapper>? = null,
)
