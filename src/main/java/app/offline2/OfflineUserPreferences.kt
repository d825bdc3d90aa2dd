/*
 * Keeps two per-user offline download switches, background downloading and wifi-only, in the
 * "offline_user_prefs" store. Each key is a constant followed by the server instance id and the
 * user's sys id, so values are kept apart per instance and per user. The getters default to false
 * and still read when the user id is missing, while the setters refuse to write without one.
 */
package app.offline2

import app.accessibility4.PreferencesStore
import app.servicenow.ServiceComponent
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import timber.log.Timber
import javax.inject.Provider

open class OfflineUserPreferences (
    preferenceProvider: EnvironmentPreferencesProvider,
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    environment: ServiceComponent,
    environmentUrl: String,
) : PreferencesStore(preferenceProvider, "offline_user_prefs", environmentUrl) {

    /**
     * sysId is read from this source on every call, not cached.
     */
    private val userRepository = environment.propertiesSource

    companion object {
        private const val OFFLINE_BACKGROUND_DOWNLOADING_ENABLED_PREF_KEY =
            "offline_background_downloading_enabled_key"
        private const val OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_ONLY_KEY =
            "offline_background_download_over_wifi_only"
    }

    /**
     * Example: instance "i1" and user "u1" give the key
     * offline_background_downloading_enabled_keyi1u1; with no user id the key ends at the instance
     * id, which this class never writes, so the read returns false.
     */
    open val isBackgroundDownloadingEnabled: Boolean
        get() {
            val instanceId = serverPropertiesRepo.get().instanceId
            val userId = userRepository.sysId.orEmpty()
            if (userId.isEmpty()) {
                Timber.d(
                    "Cannot get offline background downloading preference due to missing userid"
                )
            }
            return preferences.getBoolean(
                "$OFFLINE_BACKGROUND_DOWNLOADING_ENABLED_PREF_KEY$instanceId$userId", false
            )
        }

    open fun setBackgroundDownloadingEnabled(value: Boolean) {
        val instanceId = serverPropertiesRepo.get().instanceId
        val userId = userRepository.sysId.orEmpty()
        // Returning here stops a value from being stored under a key that has no user part.
        if (userId.isEmpty()) {
            Timber.d("Cannot save offline background downloading preference due to missing userid")
            return
        }
        putBoolean2(
            "$OFFLINE_BACKGROUND_DOWNLOADING_ENABLED_PREF_KEY$instanceId$userId",
            value
        )
    }

    /**
     * Follows the same key scheme and the same false default as the background-downloading flag.
     */
    open fun isBackgroundDownloadOverWifiOnly(): Boolean {
        val instanceId = serverPropertiesRepo.get().instanceId
        val userId = userRepository.sysId.orEmpty()
        if (userId.isEmpty()) {
            Timber.d(
                "Cannot get background download using wifi only preference due to missing missing userid"
            )
        }
        return preferences.getBoolean(
            "$OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_ONLY_KEY$instanceId$userId", false
        )
    }

    open fun setBackgroundDownloadOverWifiOnly(value: Boolean) {
        val instanceId = serverPropertiesRepo.get().instanceId
        val userId = userRepository.sysId.orEmpty()
        // Without a user id the value is dropped, so the getter keeps returning false.
        if (userId.isEmpty()) {
            Timber.d("Cannot save background download over wifi only preference due to missing userid")
            return
        }
        putBoolean2(
            "$OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_ONLY_KEY$instanceId$userId",
            value
        )
    }
}
