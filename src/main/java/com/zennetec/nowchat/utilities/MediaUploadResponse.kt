/*
 * Holds a parsed media response that wraps a single Result.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaUploadResponse(
    val result: Result
)
