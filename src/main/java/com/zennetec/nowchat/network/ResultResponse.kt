/*
 * Generic Moshi wrapper for replies whose payload sits under a nullable result key.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse<T>(val result: T?)
