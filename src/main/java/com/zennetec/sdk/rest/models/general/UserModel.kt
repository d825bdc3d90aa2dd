package com.zennetec.sdk.rest.models.general

import com.google.gson.annotations.SerializedName as c_2

/**
 * The signed-in user as the instance describes it; UserRepo keeps a copy of it.
 */
data class UserModel(
    @c_2("avatar")
    val avatar: String?,
    @c_2("sys_id")
    val id: String?,
    @c_2("user_name")
    val name: String?,
    @c_2("user_display_name")
    override val displayName: String?,
    @c_2("user_initials")
    val initials: String?,
    @c_2("is_user_ext")
    val isUserExt: Boolean,
    @c_2("domain")
    val domainName: String?,
    @c_2("domain_lineage_ids")
    val domainIdsLineage: String?,
    @c_2("session_language")
    val instanceSessionLanguageCode: String?,
) : UserDisplayName {
    /** No user is stored: UserRepo builds the model from its preferences, which hold no user id yet. */
    fun isEmpty(): Boolean = id.isNullOrEmpty()
}
