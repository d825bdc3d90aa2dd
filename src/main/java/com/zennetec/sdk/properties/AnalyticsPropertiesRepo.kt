/*
 * Stores analytics settings for one environment and reads them back through typed getters. When
 * saveAll runs, the base class calls applyProperty once per AnalyticsProperty constant, and each
 * call maps one field of an incoming AnalyticsProperties object to a stored value. Stored keys are
 * the enum constant names, so the getters see what applyProperty writes only because each
 * companion string equals its constant's name.
 */
package com.zennetec.sdk.properties

import app.servicenow.ServiceComponent
import app.storage.EnvironmentPreferencesProvider

internal class AnalyticsPropertiesRepo(
    preferenceProvider: EnvironmentPreferencesProvider,
    environment: ServiceComponent
) : EnumPropertiesRepo<AnalyticsProperties, AnalyticsPropertiesRepo.AnalyticsProperty>(
    preferenceProvider, "AnalyticsPropertiesPreferences", environment.environmentURL,
    AnalyticsPropertiesRepo.AnalyticsProperty::class.java
) {

    fun clearAll() {
        // Removes every key of this repo's preferences in one edit; apply() updates memory at once
        // and writes to disk asynchronously.
        preferences.edit().clear().apply()
    }

    public fun getApiAuth(): String? = preferences.getString(ANALYTICS_API_AUTH, null)

    public fun getApiKey(): String? = preferences.getString(ANALYTICS_API_KEY, null)

    public fun getEndpointUrl(): String? = preferences.getString(ANALYTICS_ENDPOINT_URL, null)

    public fun getInstanceId(): String? = preferences.getString(ANALYTICS_INSTANCE_ID, null)

    public fun isEnabled(): Boolean = preferences.getBoolean(ANALYTICS_IS_ENABLED, false)

    public fun isVideoRecordingEnabled(): Boolean =
        preferences.getBoolean(VIDEO_RECORDING_ENABLED, false)

    /**
     * Returns saveProperty's result, true when the stored value changed; the base class emits only
     * the constants that returned true.
     */
    override fun applyProperty(
        propertyEnum: AnalyticsProperty,
        properties: AnalyticsProperties
    ): Boolean =
        saveProperty(
            propertyEnum.name, when (propertyEnum) {
                AnalyticsProperty.ANALYTICS_IS_ENABLED -> properties.isEnabled ?: false
                // A null string here reaches saveProperty's unknown-type branch, which removes the
                // key and reports a change on every save.
                AnalyticsProperty.ANALYTICS_ENDPOINT_URL -> properties.endpointUrl
                AnalyticsProperty.ANALYTICS_API_KEY -> properties.apiKey
                AnalyticsProperty.ANALYTICS_API_AUTH -> properties.apiAuth
                AnalyticsProperty.ANALYTICS_INSTANCE_ID -> properties.instanceId
                // The first ANDROID entry wins; a null list, no ANDROID entry or a null flag all
                // store false, e.g. [IOS true, ANDROID null] stores false.
                AnalyticsProperty.VIDEO_RECORDING_ENABLED -> properties.videoSettings
                    ?.find { it?.platform == VideoSettings.Platform.ANDROID }?.videoRecordingEnabled
                    ?: false
            }
        )

    enum class AnalyticsProperty {
        ANALYTICS_IS_ENABLED,
        ANALYTICS_ENDPOINT_URL,
        ANALYTICS_API_KEY,
        ANALYTICS_API_AUTH,
        ANALYTICS_INSTANCE_ID,
        VIDEO_RECORDING_ENABLED,
    }

    companion object {
        private const val ANALYTICS_IS_ENABLED = "ANALYTICS_IS_ENABLED"
        private const val ANALYTICS_ENDPOINT_URL = "ANALYTICS_ENDPOINT_URL"
        private const val ANALYTICS_API_KEY = "ANALYTICS_API_KEY"
        private const val ANALYTICS_API_AUTH = "ANALYTICS_API_AUTH"
        private const val ANALYTICS_INSTANCE_ID = "ANALYTICS_INSTANCE_ID"
        private const val VIDEO_RECORDING_ENABLED = "VIDEO_RECORDING_ENABLED"
    }
}
