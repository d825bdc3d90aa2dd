package com.zennetec.sdk.properties.mobileProperties

import com.google.gson.annotations.SerializedName as c_2

/**
 * The client refresh mobile property: whether screens refresh themselves when their records
 * change on the instance, how often, and for which tables.
 */
data class ClientRefreshMobilePropertyEntity(
    @c_2("enabled")
    val enabled: Boolean?,
    @c_2("interval")
    val interval: Long?,
    @c_2("tables")
    val tables: List<String>?,
)
