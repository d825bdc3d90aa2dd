package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.UserDisplayName

/**
 * A user of the instance, as the impersonation list and session name it.
 */
data class UsersItem(
    @SerializedName("sys_id") val id: String? = null,
    @SerializedName("name") override val displayName: String? = null,
    @SerializedName("user_name") val userName: String? = null
) : UserDisplayName
