/*
 * One contact menu entry as Moshi reads it. visible is true only when the key is absent; an
 * explicit null stays null, and every other absent field is null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactMenuSettingsItem(
    val displayDefaultIcon: Boolean?,
    val displayWaitTime: Boolean?,
    val icon: String?,
    val isIconSvg: Boolean?,
    val label: String?,
    val order: Int?,
    val type: ContactType?,
    val value: String?,
    val visible: Boolean? = true
)
