package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): validate credentials response. A write-back that asks for the user's
 * password goes on when the credentials are valid; otherwise the message is shown in the dialog.
 */
open class ValidateCredentialsResponse {
    @c_2("Valid")
    val isValid: Boolean = false

    @c_2("Message")
    val message: String? = null
}
