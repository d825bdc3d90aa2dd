package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

/**
 * Users that may be impersonated: one page of them.
 */
class ImpersonateListResponse(
    @SerializedName("users") val users: List<UsersItem> = emptyList()
)
