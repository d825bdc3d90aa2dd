package com.zennetec.sdk.scripts

import com.google.gson.annotations.SerializedName as c_2

/**
 * The errors a mobile script returns with an Error result: plain messages, and typed errors
 * that say e.g. that a record is not available offline.
 */
class ErrorsObject(
    @c_2("Messages")
    val messages: List<String>? = null,
    @c_2("ScriptExecutionErrors")
    val scriptExecutionErrors: List<ScriptExecutionError>? = null,
)
