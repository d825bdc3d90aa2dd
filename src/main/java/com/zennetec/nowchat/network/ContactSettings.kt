/*
 * Contact settings: a status flag and optional label-value pairs for email, phone, link and text.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactSettings(
    val status: Boolean?,
    val email: ContactSettingsField?,
    val phone: ContactSettingsField?,
    val link: ContactSettingsField?,
    val text: ContactSettingsField?
)
