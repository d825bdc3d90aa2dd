package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): update user consent body.
 */
class UpdateUserConsentBody(
    @c_2("IsUserConsented")
    val isUserConsented: Boolean,
    @c_2("ConsentTimestamp")
    val timestamp: Long?,
    @c_2("IsWashingtonOrLater")
    val isWashingtonGroup: Boolean,
)
