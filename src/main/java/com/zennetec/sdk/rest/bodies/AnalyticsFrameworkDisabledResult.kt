package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Whether the instance has its analytics framework turned off.
 */
data class AnalyticsFrameworkDisabledResult(
    @c_2("result")
    val isDisabled: Boolean = false,
)
