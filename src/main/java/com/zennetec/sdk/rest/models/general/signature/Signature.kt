package com.zennetec.sdk.rest.models.general.signature

import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A drawn signature: the field that receives the signature image and the field that receives the
 * typed name.
 */
@Parcel(Parcel.Serialization.BEAN)
open class Signature : Sign() {
    @c_2("SignatureFieldId")
    var signatureFieldId: String? = null

    @c_2("TypedNameFieldId")
    var typedNameFieldId: String? = null
}
