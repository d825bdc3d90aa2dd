package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName

/**
 * Data class representing video recording settings for a specific platform.
 *
 * @property platform The platform type (iOS or Android)
 * @property videoRecordingEnabled Whether video recording is enabled for this platform
 */
data class VideoSettings(
    @field:SerializedName("Platform") val platform: Platform?,
    @field:SerializedName("VideoRecordingEnabled") val videoRecordingEnabled: Boolean?
) {
    /**
     * Enum representing the operating system for video recording settings.
     */
    enum class Platform {
        /**
         * Entries whose platform is not ANDROID, null included, are skipped when the analytics
         * video setting is chosen.
         */
        @SerializedName("0")
        IOS,
        @SerializedName("1")
        ANDROID
    }
}
