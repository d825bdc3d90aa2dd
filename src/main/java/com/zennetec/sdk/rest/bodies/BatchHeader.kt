package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * A header of one request inside a batch.
 */
data class BatchHeader(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String,
)
