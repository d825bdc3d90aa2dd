package com.zennetec.sdk

/**
 * The request side of a recorded HTTP call (network debugger): headers as text, body, method.
 */
class OKHttpRequestCall(
    val headers: String,
    val body: String,
    val method: String,
)
