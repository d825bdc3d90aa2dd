package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): validate credentials body.
 */
class ValidateCredentialsBody(
    @c_2("Credentials")
    val credentials: String?,
)
