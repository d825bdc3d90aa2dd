package com.zennetec.sdk.rest.models.general

import com.google.gson.annotations.SerializedName as c_2

/**
 * Encryption settings that a redirection sets on one parameter of the write-back; an encryption
 * context takes the place of the field and table pair.
 */
class FieldPropertyOverrides {
    @c_2("EncryptionContext")
    var encryptionContext: String? = null

    @c_2("EncryptionField")
    var encryptionField: String? = null

    @c_2("EncryptionTable")
    var encryptionTable: String? = null
}
