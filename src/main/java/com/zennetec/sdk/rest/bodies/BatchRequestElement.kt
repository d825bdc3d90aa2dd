package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * One REST request inside a batch; [body] is the request body, Base64-encoded.
 */
data class BatchRequestElement(
    @c_2("id")
    val id: String,
    @c_2("exclude_response_headers")
    val excludeResponseHeaders: Boolean,
    @c_2("headers")
    val headers: List<BatchHeader>,
    @c_2("url")
    val url: String,
    @c_2("method")
    val method: String,
    @c_2("body")
    val body: String,
)
