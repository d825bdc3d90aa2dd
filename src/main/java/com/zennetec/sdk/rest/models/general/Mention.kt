package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A user found by an @mention search, and picked into a comment or work note.
 */
@Parcelize
data class Mention(
    @c_2("sys_id")
    val sysId: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("email")
    val email: String? = null,
    @c_2("initials")
    val initials: String? = null,
    @c_2("avatar")
    val avatarPath: String? = null,
    @c_2("record_is_visible")
    val recordIsVisible: Boolean? = null,
) : Parcelable
