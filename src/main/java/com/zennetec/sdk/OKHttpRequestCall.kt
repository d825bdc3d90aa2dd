package com.zennetec.sdk

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * The request side of a recorded HTTP call (network debugger): headers as text, body, method.
 */
@Parcel(Parcel.Serialization.BEAN)
class OKHttpRequestCall @ParcelConstructor constructor(
    val headers: String,
    val body: String,
    val method: String,
)
