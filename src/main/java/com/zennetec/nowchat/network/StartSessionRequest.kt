/*
 * Moshi body for starting a session; callers must give deviceId, requestTime and contextData,
 * while the other fields have defaults.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartSessionRequest(
    val deviceId: String,
    val vendorId: String? = null,
    val deviceType: String = "Android",
    val requestTime: Long,
    val direction: String = "inbound",
    val consumerId: String = "",
    val consumerAccountId: String = "",
    val contextData: Map<String, Any>
)
