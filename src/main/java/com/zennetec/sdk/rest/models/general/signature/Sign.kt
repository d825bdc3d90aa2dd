package com.zennetec.sdk.rest.models.general.signature

import com.google.gson.annotations.SerializedName as c_2

/**
 * What a write-back asks the user to sign with.
 */
open class Sign {
    @c_2("Type")
    var type: SignType? = null
}
