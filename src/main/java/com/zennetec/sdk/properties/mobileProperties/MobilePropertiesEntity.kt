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
    @c_2("calendar_minimum_item_count")
    val calendarMinimumItemCount: Int? = null,
    @c_2("calendar_pagination_debounce_ms")
    val calendarPaginationDebounceMilliseconds: Long? = null,
    @c_2("critical_notifications_enabled")
    val criticalNotificationsFeatureEnabled: Boolean? = null,
    @c_2("critical_notifications_reprompt_enabled")
    val criticalNotificationsRepromptEnabled: Boolean? = null,
    @c_2("data_metadata_enabled")
    val dataMetadataEnabled: Boolean? = null,
    @c_2("attachment_access_for_external_users")
    val isAttachmentAccessAllowedForExtUsers: Boolean = false,
    @c_2("performance_monitoring_enabled")
    val isPerformanceMonitoringEnabled: Boolean = true,
    @c_2("restart_manual_location_tracking_on_login")
    val isRestartManualLocationTrackingOnLogin: Boolean = false,
    @c_2("custom_branding_enabled")
    val isCustomBrandingEnabled: Boolean = false,
)
