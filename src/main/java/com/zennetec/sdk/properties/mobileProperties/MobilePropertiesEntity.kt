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
    val calendarMinimumItemCount: Int = 0,
    @c_2("calendar_pagination_debounce_ms")
    val calendarPaginationDebounceMilliseconds: Long = 0,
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
    @c_2("offline_data_deduplication_enabled")
    val isOfflineDataDeduplicationEnabled: Boolean = false,
    @c_2("extend_web_session_enabled")
    val isExtendWebSessionEnabled: Boolean = false,
    @c_2("sidebar_enabled")
    val isSidebarEnabled: Boolean = false,
    @c_2("handle_app_link_with_intent")
    val handleAppLinkWithIntent: Boolean = false,
    @c_2("data_visualization_x_axis_threshold")
    val dataVisualizationXAxisThreshold: Int? = null,
    @c_2("camera_zoom_ratio_enabled")
    val isCameraZoomRatioEnabled: Boolean = false,
    @c_2("max_camera_resolution_enabled")
    val isMaxCameraResolutionEnabled: Boolean = false,
    @c_2("offline_bypass_cache_enabled")
    val isOfflineBypassCacheEnabled: Boolean = false,
    @c_2("offline_script_filters_enabled")
    val offlineScriptFiltersEnabled: Boolean? = null,
    @c_2("go_offline_automatically_enabled")
    val isGoOfflineAutomaticallyEnabled: Boolean = false,
    @c_2("mobile_cards_show_seconds")
    val mobileCardsShowSeconds: Boolean = false,
    @c_2("activity_stream_show_seconds")
    val activityStreamShowSeconds: Boolean = false,
    @c_2("record_screen_details_show_seconds")
    val recordScreenDetailsShowSeconds: Boolean = false,
    @c_2("use_device_settings_for_date_time_formats")
    val useDeviceSettingsForDateTimeFormats: Boolean = false,
    @c_2("favorites_enabled")
    val isFavoritesEnabled: Boolean = false,
)
