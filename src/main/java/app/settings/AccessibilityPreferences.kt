/*
 * Stores two accessibility switches, map patterns and zoom buttons, as booleans that default to
 * false in a preferences file named maps_accessibility_prefs.
 */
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
     * Looked up through the provider on every read and write instead of being cached.
     */
    private val prefs: SharedPreferences
        get() = preferenceProvider.getPreferencesOrThrow("maps_accessibility_prefs")

    var isMapPatternsEnabled: Boolean
        get() = prefs.getBoolean(KEY_MAP_PATTERNS_ENABLED, false)
        set(enabled) = prefs.edit().putBoolean(KEY_MAP_PATTERNS_ENABLED, enabled).apply()

    var isZoomButtonsEnabled: Boolean
        get() = prefs.getBoolean(KEY_ZOOM_BUTTONS_ENABLED, false)
        set(enabled) = prefs.edit().putBoolean(KEY_ZOOM_BUTTONS_ENABLED, enabled).apply()
}
