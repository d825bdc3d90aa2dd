/*
 * Model is a ControlType subtype holding name and type, with a Moshi-generated adapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Model(
    val name: String,
    val type: String,
) : ControlType()
