package app.storage

import android.content.SharedPreferences
import com.zennetec.storage.UndefinedEnvironmentException

/**
 * getPreferences falls back to the default store when no environment is selected, while
 * getPreferencesOrThrow throws UndefinedEnvironmentException instead.
 */
interface EnvironmentPreferencesProvider {
    fun getPreferences(name: String): SharedPreferences

    @Throws(UndefinedEnvironmentException::class)
    fun getPreferencesOrThrow(name: String): SharedPreferences

    /**
     * Takes an explicit environment URL and never returns null.
     */
    fun getPreferencesForUrl(name: String, environmentUrl: String): SharedPreferences
}
