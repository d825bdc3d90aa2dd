package com.zennetec.sdk

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * The response side of a recorded HTTP call (network debugger): headers as text, body, status.
 */
@Parcel(Parcel.Serialization.BEAN)
class OKHttpResponseCall @ParcelConstructor constructor(
    val headers: String,
    val body: String,
    val code: Int,
    val message: String,
)
