package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): notification settings channel response: the user's notification channels.
 */
open class NotificationSettingsChannelResponse(
    @c_2("channels")
    val channelList: List<NotificationSettingChannelModel>? = null,
)

/** One notification channel of the user (push, e-mail ...) and whether it is turned on. */
data class NotificationSettingChannelModel(
    @c_2("sys_id")
    val sysId: String,
    @c_2("name")
    val name: String,
    @c_2("active")
    val isActive: Boolean,
)
