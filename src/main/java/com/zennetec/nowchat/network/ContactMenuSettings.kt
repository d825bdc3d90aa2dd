/*
 * Holds an optional display flag and a required list of contact menu items.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactMenuSettings(
    val display: Boolean?,
    val contactMenu: List<ContactMenuSettingsItem>
)
