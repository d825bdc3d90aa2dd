/*
 * Stores an authentication browser string and an external browser string for one environment, each
 * under a key prefixed with the environment URL. Getters turn a missing or null entry into an
 * empty string, so callers see no difference between a cleared entry and one holding an empty
 * string.
 */
package com.zennetec.sdk.properties

import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider

internal class CustomPropertiesRepo(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, "custom_properties_repo", environmentUrl) {

    val authenticationBrowser: String
        get() = preferences.getString(
            environmentUrl + KEY_SN_AUTHENTICATION_BROWSER_ANDROID, ""
        ).orEmpty()

    val externalBrowser: String
        get() = preferences.getString(environmentUrl + KEY_SN_EXTERNAL_BROWSER_ANDROID, "").orEmpty()

    fun setAuthenticationBrowser(authenticationBrowser: String) {
        putString2(environmentUrl + KEY_SN_AUTHENTICATION_BROWSER_ANDROID, authenticationBrowser)
    }

    fun setExternalBrowser(externalBrowser: String) {
        putString2(environmentUrl + KEY_SN_EXTERNAL_BROWSER_ANDROID, externalBrowser)
    }

    /**
     * The clear methods target only the key built from this environment URL and the suffix.
     */
    fun clearAuthenticationBrowser() {
        remove2(environmentUrl + KEY_SN_AUTHENTICATION_BROWSER_ANDROID)
    }

    fun clearExternalBrowser() {
        remove2(environmentUrl + KEY_SN_EXTERNAL_BROWSER_ANDROID)
    }

    companion object {
        private const val KEY_SN_AUTHENTICATION_BROWSER_ANDROID = "SNAuthenticationBrowserAndroid"
        private const val KEY_SN_EXTERNAL_BROWSER_ANDROID = "SNExternalBrowserAndroid"
    }
}
