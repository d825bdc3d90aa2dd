package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * One notification preference to turn on or off on a channel: the channel's record (null when the
 * preference has none on that channel yet) and the notification.
 */
class PreferenceRequest(
    @c_2("sys_id")
    val sysId: String?,
    @c_2("table")
    val table: String?,
    @c_2("channel")
    val channelSysId: String?,
    @c_2("active")
    val active: Boolean,
    @c_2("notification")
    val notificationSysId: String,
)
