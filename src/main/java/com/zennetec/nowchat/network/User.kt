/*
 * Moshi model of a user, read from snake_case keys prefixed with user_; every field is nullable
 * and defaults to null when absent.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_avatar") val avatarPath: String? = null,
    @Json(name = "user_sys_id") val sysId: String? = null,
    @Json(name = "user_name") val name: String? = null,
    @Json(name = "user_display_nae") val displayName: String? = null,
    @Json(name = "user_initials") val initials: String? = null
)
