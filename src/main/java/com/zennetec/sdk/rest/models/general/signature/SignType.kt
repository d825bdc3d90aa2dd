/*
 * The kinds of signature a write-back can ask for.
 */
package com.zennetec.sdk.rest.models.general.signature

import com.google.gson.annotations.SerializedName as c_2

enum class SignType {
    @c_2("Text")
    TEXT,

    @c_2("Image")
    IMAGE,

    @c_2("Signature")
    SIGNATURE,
}
