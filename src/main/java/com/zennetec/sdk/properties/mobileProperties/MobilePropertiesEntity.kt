package com.zennetec.sdk.properties.mobileProperties

import com.google.gson.annotations.SerializedName as c_2

/**
 * The mobile properties the instance sends with its server properties.
 */
data class MobilePropertiesEntity(
    @c_2("enable_for_legacy_entities")
    val enableForLegacyEntities: Boolean? = null,
    @c_2("disable_utc")
    val disableUTC: Boolean? = null,
    @c_2("use_legacy_filter")
    val useLegacyFilter: Boolean? = null,
    @c_2("use_legacy_header")
    val useLegacyHeader: Boolean? = null,
    @c_2("disable_force_full_timezone_load_on_form_scroll")
    val disableForceFullTimezoneLoadOnFormScroll: Boolean? = null,
    @c_2("client_refresh")
    val clientRefresh: ClientRefreshMobilePropertyEntity? = null,
)
