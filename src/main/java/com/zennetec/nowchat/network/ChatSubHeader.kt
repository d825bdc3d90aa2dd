/*
 * JSON model of a chat sub-header, using a Moshi-generated adapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatSubHeader(
    val error: Boolean, val message: String?, val type: String?
)
