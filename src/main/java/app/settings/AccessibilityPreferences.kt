package app.settings

import android.content.SharedPreferences
import app.storage.EnvironmentPreferencesProvider

class AccessibilityPreferences(
    private val preferenceProvider: EnvironmentPreferencesProvider
) {
    companion object {
        private const val KEY_MAP_PATTERNS_ENABLED = "map_patterns_enabled"
        private const val KEY_ZOOM_BUTTONS_ENABLED = "zoom_buttons_enabled"
    }

    /**
     * The provider is asked again on every access; nothing is cached here.
     */
    private val prefs: SharedPreferences
        get() = preferenceProvider.getPreferencesOrThrow("maps_accessibility_prefs")

    /**
     * Both flags read false until a value has been stored.
     */
    fun isMapPatternsEnabled(): Boolean {
        return prefs.getBoolean(KEY_MAP_PATTERNS_ENABLED, false)
    }

    fun isZoomButtonsEnabled(): Boolean {
        return prefs.getBoolean(KEY_ZOOM_BUTTONS_ENABLED, false)
    }

    fun setMapPatternsEnabled(enabled: Boolean) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(KEY_MAP_PATTERNS_ENABLED, enabled).apply()
    }

    fun setZoomButtonsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ZOOM_BUTTONS_ENABLED, enabled).apply()
    }
}
