package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): post push notification deactivate body: the push provider and the
 * device's token to remove.
 */
class PostPushNotificationDeactivateBody(
    @c_2("platform")
    val platform: String?,
    @c_2("token")
    val token: String?,
)
