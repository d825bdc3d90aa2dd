/*
 * Gson fills this class from the server properties JSON. Each top-level key maps to one nested
 * group class, and a group whose key is missing stays null. Inside the groups, every data class
 * gives each parameter a default, so Kotlin emits a no-arg constructor and a key the JSON lacks
 * keeps its default. The class is open, so subclasses can add fields.
 */
package com.zennetec.sdk.properties

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity
import com.google.gson.annotations.SerializedName as c_2

/**
 * The properties an instance configures for the app (server properties API), in groups.
 */
open class ServerProperties {
    /**
     * The mapping is by JSON key, so renaming a property is safe but changing a key string breaks
     * parsing of that group.
     */
    @c_2("geolocation")
    var geolocationProperties: GeolocationProperties? = null

    @c_2("user")
    var userProperties: UserProperties? = null

    @c_2("offline")
    var offlineProperties: OfflineProperties? = null

    @c_2("image_recognition")
    var imageRecognitionProperties: ImageRecognitionProperties? = null

    @c_2("pagination")
    var paginationProperties: PaginationProperties? = null

    @c_2("instance")
    var instanceProperties: InstanceProperties? = null

    @c_2("client_version")
    var clientVersionProperties: ClientVersionProperties? = null

    @c_2("filter")
    var filterProperties: FilterProperties? = null

    @c_2("deeplink")
    var deeplinkProperties: DeeplinkProperties? = null

    @c_2("custom_map")
    var customMapProperties: CustomMapProperties? = null

    @c_2("universal_links")
    var universalLinksProperties: UniversalLinksProperties? = null

    @c_2("client_scripting")
    var clientScriptingProperties: ClientScriptingProperties? = null

    @c_2("formatting")
    var formattingProperties: FormattingProperties? = null

    /**
     * This group's class lives in the mobileProperties package and uses the same nullable-group
     * rule.
     */
    @c_2("mobile")
    var mobileProperties: MobilePropertiesEntity? = null

    @c_2("security")
    var securityProperties: SecurityProperties? = null

    @c_2("ui")
    var uiProperties: UiProperties? = null

    /** The two ways location tracking is started: by the user, or by an action of the instance. */
    enum class TrackingType { Manual, ActionBased }

    /** Manual and action-based location tracking: how often (seconds) and how far (meters). */
    data class GeolocationProperties(
        @c_2("frequency") val frequency: Long = -1,
        @c_2("proximity") val proximity: Long = -1,
        @c_2("enabled") val isEnabled: Boolean = false,
        @c_2("action_based_tracking") private val actionBasedTracking: Boolean = false,
        @c_2("manual_tracking") private val manualTracking: Boolean = false,
    ) {
        /**
         * The master enabled flag gates both shows: enabled=false with action_based_tracking=true
         * gives false. Absent frequency and proximity stay at -1.
         */
        fun shouldShowActionBasedTracking(): Boolean = isEnabled && actionBasedTracking

        /**
         * Needs both enabled and manual_tracking to be true, for the same reason as the
         * action-based check.
         */
        fun shouldShowManualTracking(): Boolean = isEnabled && manualTracking
    }

    data class UserProperties(
        @c_2("geolocation_tracked") val isGeolocationTracked: Boolean = false,
    )

    /**
     * incremental stays null when its key is absent, while the other fields fall back to false or
     * 0.
     */
    data class OfflineProperties(
        @c_2("enabled") val isEnabled: Boolean = false,
        @c_2("scheduled_download_enabled") val isScheduledDownloadEnabled: Boolean = false,
        @c_2("scheduled_download_frequency") val scheduledDownloadFrequency: Int = 0,
        @c_2("scheduled_download_reminder_offset") val scheduledDownloadReminderOffset: Int = 0,
        @c_2("incremental") val incrementalProperties: IncrementalProperties? = null,
    )

    /**
     * This is a plain class with mutable fields rather than a data class, so it has no equals or
     * copy. Gson sets the fields directly.
     */
    class IncrementalProperties {
        @JvmField
        @c_2("enabled")
        var isIncrementalOfflineEnabled: Boolean = false

        /**
         * Stays 0 when the key is absent.
         */
        @JvmField
        @c_2("polling_interval_minutes")
        var pollingIntervalInMinutes: Int = 0
    }

    /**
     * Recognition is off and both identifiers are null unless the instance sends them.
     */
    data class ImageRecognitionProperties(
        @c_2("enabled") val isImageRecognitionEnabled: Boolean = false,
        @c_2("android_app_id") val androidAppId: String? = null,
        @c_2("api_key") val apiKey: String? = null,
    )

    /**
     * Both window sizes default to 0 when the key is absent.
     */
    data class PaginationProperties(
        @c_2("initial_window_size") val initialWindowSize: Int = 0,
        @c_2("window_size") val windowSize: Int = 0,
    )

    /**
     * current_version is a JSON object, not a string.
     */
    data class ClientVersionProperties(
        @c_2("current_version") val currentVersion: Version? = null,
    ) {
        /**
         * For {"current_version":{"version":V}}, currentVersion.version is V. A missing inner key
         * leaves it null.
         */
        data class Version(@c_2("version") val version: String? = null)
    }

    data class FilterProperties(
        @c_2("server_execution_enabled") val serverExecutionEnabled: Boolean = false,
    )

    /**
     * Gson collects the JSON array into a Set, so duplicate entries collapse to one. An absent key
     * gives null rather than an empty set.
     */
    data class DeeplinkProperties(
        @c_2("whitelisted_apps") val whitelistedApps: Set<String>? = null,
    )

    data class CustomMapProperties(
        @c_2("show_settings") val showSettings: Boolean = false,
    )

    /**
     * This Boolean is nullable, unlike most groups, so an absent key stays null and is told apart
     * from false.
     */
    data class UniversalLinksProperties(
        @c_2("enabled") val isEnabled: Boolean? = null,
    )

    /**
     * Debugging defaults to false when the key is absent.
     */
    data class ClientScriptingProperties(
        @c_2("debugging_enabled") val clientScriptsDebuggingEnabled: Boolean = false,
    )

    /**
     * Every value is nullable, so each missing prefix or code is null, not an empty string.
     */
    data class FormattingProperties(
        @c_2("country_code") val countryCode: String? = null,
        @c_2("language_code") val languageCode: String? = null,
        @c_2("day_prefix") val dayPrefix: String? = null,
        @c_2("days_prefix") val daysPrefix: String? = null,
        @c_2("hour_prefix") val hourPrefix: String? = null,
        @c_2("hours_prefix") val hoursPrefix: String? = null,
        @c_2("minute_prefix") val minutePrefix: String? = null,
        @c_2("minutes_prefix") val minutesPrefix: String? = null,
    )

    /**
     * Every flag defaults to false when its key is absent.
     */
    data class SecurityProperties(
        @c_2("allow_rooted_device") val isAllowRootedDevice: Boolean = false,
        @c_2("block_attachment_sharing") val isBlockingAttachmentSharing: Boolean = false,
        @c_2("blur_in_background") val isBlurredInBackground: Boolean = false,
        @c_2("clear_clipboard_in_background") val isClearingClipboardInBackground: Boolean = false,
        @c_2("force_encryption") val isEncryptionForced: Boolean = false,
        @c_2("pin_code_required") val isPinCodeRequired: Boolean = false,
    )

    data class UiProperties(
        @c_2("document_submit_label") val documentSubmitLabel: String? = null,
        @c_2("writeback_submit_label") val writebackSubmitLabel: String? = null,
        @c_2("no_data_available") val noDataAvailable: String? = null,
        @c_2("hide_applications_screen_image") val isHideApplicationsScreenImage: Boolean = false,
        @get:JvmName("getIsChartAccessibilityEnabled")
        @c_2("chart_accessibility_enabled") val chartAccessibilityEnabled: Boolean = false,
        @c_2("notifications_management_enabled") val isNotificationsManagementEnabled: Boolean = false,
    )
}
