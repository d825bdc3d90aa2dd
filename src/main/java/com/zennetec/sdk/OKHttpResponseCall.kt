package com.zennetec.sdk

/**
 * The response side of a recorded HTTP call (network debugger): headers as text, body, status.
 */
class OKHttpResponseCall(
    val headers: String,
    val body: String,
    val code: Int,
    val message: String,
)
