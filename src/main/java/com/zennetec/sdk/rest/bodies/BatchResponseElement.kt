package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * The answer to one request of a batch; [base64Body] is its body, Base64-encoded.
 */
data class BatchResponseElement(
    @c_2("id")
    val id: String? = null,
    @c_2("status_code")
    val statusCode: Int = 0,
    @c_2("status_text")
    val statusText: String? = null,
    @c_2("body")
    val base64Body: String? = null,
)
