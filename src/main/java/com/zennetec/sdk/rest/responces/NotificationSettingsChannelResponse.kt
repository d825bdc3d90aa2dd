package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): notification settings channel response: the user's notification channels.
 */
open class NotificationSettingsChannelResponse(
    @c_2("channels")
    val channelList: List<NotificationSettingChannelModel>? = null,
)

/** One notification channel of the user (push, e-mail ...), whether it is turned on and whether the user may change that. */
data class NotificationSettingChannelModel(
    @c_2("sys_id")
    val sysId: String,
    @c_2("name")
    val name: String,
    @c_2("active")
    val isActive: Boolean,
    @c_2("readonly")
    val isReadOnly: Boolean = false,
)
