package com.zennetec.sdk.properties

import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.google.gson.annotations.SerializedName as c_2

/**
 * The analytics settings of the instance (analytics settings API).
 */
data class AnalyticsProperties(
    @c_2("IsEnabled")
    val isEnabled: Boolean? = null,
    @c_2("EndpointUrl")
    val endpointUrl: String? = null,
    @c_2("ApiKey")
    val apiKey: String? = null,
    @c_2("ApiAuth")
    val apiAuth: String? = null,
    @c_2("InstanceId")
    val instanceId: String? = null,
    @c_2("VideoSettings")
    val videoSettings: List<VideoSettings?>? = null,
    @c_2("ConsentRequirements")
    val consentRequirements: AppseeConsentRequirements? = null,
)
