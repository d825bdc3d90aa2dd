/*
 * A label and its value for one contact method; either may be null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactSettingsField(
    val label: String?,
    val value: String?
)
