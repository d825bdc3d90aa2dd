/*
 * Holds one chat message for a live-agent conversation. Direction defaults to "inbound", and
 * deviceType defaults to the Android device type string or empty.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.DeviceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleLiveAgentMessage(
    val messageId: String,
    val taskId: String,
    val sessionId: String,
    val conversationId: String,
    val text: String,
    val sendTime: Long,
    val direction: String = "inbound",
    val deviceType: String = DeviceType.ANDROID.stringValue ?: ""
)
