package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportQueue(
    var type: String?,
    var active: Boolean?,
    var averageWaitTime: String?,
    var sysId: String?,
    var queueAmbChannel: String?
)
