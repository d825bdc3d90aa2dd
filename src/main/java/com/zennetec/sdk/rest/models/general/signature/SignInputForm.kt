package com.zennetec.sdk.rest.models.general.signature

import com.google.gson.annotations.SerializedName as c_2

/**
 * A signature as the form submits it: the typed name (TEXT) or the Base64 image or its vault
 * file name (IMAGE), with the kind it is.
 */
class SignInputForm(
    @c_2("Value")
    val value: String?,
    type: SignType?
) : Sign() {
    init {
        this.type = type
    }
}
