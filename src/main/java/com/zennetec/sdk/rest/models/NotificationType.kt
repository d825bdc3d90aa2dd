package com.zennetec.sdk.rest.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Severity of a session notification (business rule message).
 */
enum class NotificationType {
    @c_2("error")
    ERROR,

    @c_2("info")
    INFO,
}
