package app.offline2

import app.storage.EnvironmentPreferencesProvider
import java.util.Date

/**
 * Offline cache state of one instance, kept in that instance's "offline_prefs" store: when the
 * cache was downloaded, when it expires and needs a refresh, the last generation result id and
 * the timestamp of the last incremental payload.
 */
class OfflinePreferences(preferenceProvider: EnvironmentPreferencesProvider, environmentUrl: String) {

    private val preferences = preferenceProvider.getPreferencesForUrl("offline_prefs", environmentUrl)

    var incrementalPayloadTimestamp: Long?
        get() = if (preferences.contains(INCREMENTAL_PAYLOAD_TIMESTAMP)) preferences.getLong(INCREMENTAL_PAYLOAD_TIMESTAMP, 0) else null
        set(value) {
            if (value == null) preferences.edit().remove(INCREMENTAL_PAYLOAD_TIMESTAMP).apply()
            else preferences.edit().putLong(INCREMENTAL_PAYLOAD_TIMESTAMP, value).apply()
        }

    /** Forgets the offline cache state of this instance, as when another instance is selected. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    fun isOfflineModeEnabled(): Boolean = preferences.getBoolean(OFFLINE_MODE_ENABLED, false)

    fun setOfflineModeEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(OFFLINE_MODE_ENABLED, enabled).apply()
    }

    fun setResultId(resultId: String?) {
        preferences.edit().putString(RESULT_ID, resultId).apply()
    }

    fun getResultId(): String? = preferences.getString(RESULT_ID, null)

    fun getCachedDate(): Date? = getDate(CACHED_DATE)

    fun getCacheExpirationDate(): Date? = getDate(CACHE_EXPIRATION_DATE)

    fun getCacheRefreshNeededDate(): Date? = getDate(CACHE_REFRESH_NEEDED_DATE)

    fun saveCacheDates(cachedDate: Date, cacheExpirationDate: Date, cacheRefreshNeededDate: Date?) {
        val editor = preferences.edit()
            .putLong(CACHED_DATE, cachedDate.time)
            .putLong(CACHE_EXPIRATION_DATE, cacheExpirationDate.time)
        if (cacheRefreshNeededDate == null) editor.remove(CACHE_REFRESH_NEEDED_DATE)
        else editor.putLong(CACHE_REFRESH_NEEDED_DATE, cacheRefreshNeededDate.time)
        editor.apply()
    }

    private fun getDate(key: String): Date? =
        if (preferences.contains(key)) Date(preferences.getLong(key, 0)) else null

    private companion object {
        const val OFFLINE_MODE_ENABLED = "offline_mode_enabled"
        const val RESULT_ID = "offline_result_id"
        const val INCREMENTAL_PAYLOAD_TIMESTAMP = "offline_incremental_payload_timestamp"
        const val CACHED_DATE = "offline_cached_date"
        const val CACHE_EXPIRATION_DATE = "offline_cache_expiration_date"
        const val CACHE_REFRESH_NEEDED_DATE = "offline_cache_refresh_needed_date"
    }
}
