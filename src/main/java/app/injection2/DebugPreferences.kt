/*
 * Exposes debug toggles as Boolean properties backed by one preferences store, and each reads
 * false until its key has been written. Getters read the store on every access, so a value written
 * through another instance or another path shows up at once.
 */
package app.injection2

import android.content.Context
import app.storage.EnvironmentPreferencesProvider

class DebugPreferences(preferenceProvider: EnvironmentPreferencesProvider, private val context: Context) {

    /**
     * Looked up once at construction under a fixed name, so every instance reads and writes the
     * same keys.
     */
    private val prefs = preferenceProvider.getPreferencesOrThrow("debug_preferences")

    var forceUseOnDiskCache: Boolean
        get() = prefs.getBoolean("force_use_on_disk_cache", false)
        set(value) {
            prefs.edit().putBoolean("force_use_on_disk_cache", value).apply()
        }

    var networkMetricEnabled: Boolean
        get() = prefs.getBoolean("network_metric_enabled", false)
        set(value) {
            prefs.edit().putBoolean("network_metric_enabled", value).apply()
        }

    var showEventsTime: Boolean
        get() = prefs.getBoolean("show_events_time", false)
        set(value) {
            prefs.edit().putBoolean("show_events_time", value).apply()
        }

    // Reads as disabled regardless of the stored value
    var isUnsupported: Boolean
        get() = false
        set(value) {
            prefs.edit().putBoolean("use_appium_content_description", value).apply()
        }

    var themeColorsRandomizer: Boolean
        get() = prefs.getBoolean("theme_colors_randomizer", false)
        set(value) {
            prefs.edit().putBoolean("theme_colors_randomizer", value).apply()
        }

    companion object
}
