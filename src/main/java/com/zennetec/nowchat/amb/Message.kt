package com.zennetec.nowchat.amb

/**
 * A message of the AMB (Bayeux) channel: the channel it came on and its data.
 */
data class Message(
    val channel: String?,
    val data: Map<String, Any?>?
)
