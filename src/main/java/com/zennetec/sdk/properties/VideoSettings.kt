package com.zennetec.sdk.properties

/**
 * Data class representing video recording settings for a specific platform.
 *
 * @property platform The platform type (iOS or Android)
 * @property videoRecordingEnabled Whether video recording is enabled for this platform
 */
data class VideoSettings(
    @field:k7.c_2("Platform") val platform: Platform?,
    @field:k7.c_2("VideoRecordingEnabled") val videoRecordingEnabled: Boolean?
) {
    /**
     * Enum representing the operating system for video recording settings.
     */
    enum class Platform {
        /**
         * Entries whose platform is not ANDROID, null included, are skipped when the analytics
         * video setting is chosen.
         */
        @k7.c_2("0")
        IOS,
        @k7.c_2("1")
        ANDROID
    }
}
