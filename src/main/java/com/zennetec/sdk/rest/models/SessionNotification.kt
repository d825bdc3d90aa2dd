package com.zennetec.sdk.rest.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * A message that a business rule on the instance added to the answer of a request.
 */
data class SessionNotification(
    @c_2("type")
    val type: NotificationType? = null,
    @c_2("message")
    val text: String? = null,
)
