/*
 * An error's message and type, each null when the JSON omits it.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    val message: String? = null,
    val type: String? = null
)
