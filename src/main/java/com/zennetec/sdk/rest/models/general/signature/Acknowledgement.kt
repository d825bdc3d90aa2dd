package com.zennetec.sdk.rest.models.general.signature

import com.google.gson.annotations.SerializedName as c_2

/**
 * The statement a write-back asks the user to acknowledge before it is submitted, with the label
 * of the confirming button.
 */
class Acknowledgement {
    @c_2("Text")
    var text: String? = null

    @c_2("ButtonLabel")
    var buttonLabel: String? = null
}
