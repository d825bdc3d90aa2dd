package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

/**
 * The impersonation state of the session: who the session acts as, who logged in, and after how
 * many idle minutes the impersonation should be refreshed.
 */
class ImpersonateRoleResponse(
    @SerializedName("is_impersonating") val isImpersonating: Boolean = false,
    @SerializedName("user") val user: UsersItem? = null,
    @SerializedName("original_user") val originalUser: UsersItem? = null,
    @SerializedName("inactivity_timeout") val inactivityTimeout: Int? = null
)
