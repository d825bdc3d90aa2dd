/*
 * Stores an EntryInfo in AppPreferences as Gson JSON and reads it back, giving null for a missing,
 * blank or unparseable value.
 */
package app.auth.environments

import com.google.gson.Gson
import com.zennetec.mobilesky.utils.AppPreferences
import login.EntryInfo

class EnvironmentLoginStatusCacheStore(
    private val appPreferenceManager: AppPreferences,
    private val gson: Gson
) {

    fun getCache(): EntryInfo? {
        return try {
            val cachedEnvironmentData = appPreferenceManager.getLoginStatus()

            if (!cachedEnvironmentData.isNullOrBlank()) {
                gson.fromJson(cachedEnvironmentData, EntryInfo::class.java)
            } else null

        } catch (exception: Exception) {
            // A parse failure is logged and returned as null instead of thrown, so callers see a
            // corrupt cache the same as no cache.
            timber.log.Timber.e(exception)
            null
        }
    }

    fun saveCache(environmentLoginStatusCache: EntryInfo) {
        appPreferenceManager.setLoginStatus(gson.toJson(environmentLoginStatusCache))
    }
}
