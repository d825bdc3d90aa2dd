package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): post push notification registration body: the push provider and the
 * device's token.
 */
class PostPushNotificationRegistrationBody(
    @c_2("platform")
    val platform: String?,
    @c_2("token")
    val token: String?,
)
