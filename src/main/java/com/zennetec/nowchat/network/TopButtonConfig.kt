package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopButtonConfig(
    val label: String?,
    val value: String?,
    val enabled: Boolean? = true
)
