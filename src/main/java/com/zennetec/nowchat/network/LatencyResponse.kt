/*
 * processingMessage and messageBeforeId are each an empty string when the JSON omits them.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatencyResponse(
    val processingMessage: String = "",
    val messageBeforeId: String = ""
)
