package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Virtual agent profile model.
 *
 * @property avatar Avatar.
 */
@JsonClass(generateAdapter = true)
data class VirtualAgentProfile(
    val avatar: String?
)
