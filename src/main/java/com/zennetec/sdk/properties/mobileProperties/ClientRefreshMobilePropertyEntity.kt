package com.zennetec.sdk.properties.mobileProperties

import com.google.gson.annotations.SerializedName as c_2

/**
 * The client refresh mobile property: which screens refresh themselves when their records change
 * on the instance, whether the feature is on, and how many items are fetched ahead.
 */
data class ClientRefreshMobilePropertyEntity(
    @c_2("scope")
    val refreshScope: String?,
    @c_2("enabled")
    val featureEnabled: Boolean?,
    @c_2("prefetch_count")
    val prefetchCount: Int?,
)
