/*
 * Moves the preferences held in one namespace under the default DAO into that namespace's
 * preferences for a given environment URL. The provider supplies the DAOs and their
 * SharedPreferences. migrateNamespace copies each typed entry and applies it, then clears the
 * source and returns the target preferences for use.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.Environment2 as Environment
import timber.log.Timber

class PreferenceMigrator(private val preferenceProvider: PreferenceProvider) {

    interface PreferenceProvider {
        fun getDaoForUrl(environmentUrl: String?): PreferenceDao
        val defaultDao: PreferenceDao
        val instanceState: Environment
        fun getSharedPreferences(preferenceDao: PreferenceDao, nameSpace: String): SharedPreferences
    }

    /**
     * Copies every entry of [nameSpace] from the default preferences into the preferences
     * of [environmentUrl], then clears the default ones.
     */
    fun migrateNamespace(nameSpace: String, environmentUrl: String?): SharedPreferences {
        Timber.tag("InstanceDataMigration").d("Namespace: $nameSpace, Instance state: ${preferenceProvider.instanceState}")

        val defaultInstancePreferences = preferenceProvider.getSharedPreferences(preferenceProvider.defaultDao, nameSpace)

        val instancePreferences = preferenceProvider.run {
            getSharedPreferences(getDaoForUrl(environmentUrl), nameSpace)
        }

        // An empty source skips all writes, so calling this again after a migration leaves the
        // target untouched.
        if (defaultInstancePreferences.all.isNotEmpty()) {
            val editor = instancePreferences.edit()
            defaultInstancePreferences.all.forEach { (key, value) ->
                Timber.tag("InstanceDataMigration").d("Migrating Name space $nameSpace.... key: $key value: $value")

                // Values of any type not listed here are skipped. A Set is stored as a string set,
                // the only set type SharedPreferences holds. Keys already present in the target
                // are overwritten.
                when (value) {
                    is String -> editor.putString(key, value as String)
                    is Boolean -> editor.putBoolean(key, value as Boolean)
                    is Float -> editor.putFloat(key, value as Float)
                    is Int -> editor.putInt(key, value as Int)
                    is Long -> editor.putLong(key, value as Long)
                    is Set<*> -> editor.putStringSet(key, value as MutableSet<String>)
                }
            }
            // The target edit is applied before the source is cleared, and both edits use apply,
            // so they reach disk asynchronously.
            editor.apply()
            defaultInstancePreferences.edit().clear().apply()
        }

        return instancePreferences
    }
}
