/*
 * Holds the agent profile, contact menu, contact settings and branding properties that Moshi reads
 * together from one JSON object; each of the four may be null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingSettingsContainer(
    val virtualAgentProfile: VirtualAgentProfile?,
    val contactMenuSettings: ContactMenuSettings?,
    val contactSettings: ContactSettings?,
    val brandingProperties: BrandingProperties?
)
