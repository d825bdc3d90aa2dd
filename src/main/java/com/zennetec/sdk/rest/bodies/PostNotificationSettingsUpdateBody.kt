package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): post notification settings update body: turns one channel on or off.
 */
class PostNotificationSettingsUpdateBody(
    @c_2("sys_id")
    val sysId: String,
    @c_2("active")
    val isActive: Boolean,
)
