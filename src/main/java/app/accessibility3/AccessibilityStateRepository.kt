/*
 * Combines the accessibility-mode flag from the provider with two map display preferences into one
 * configuration, and writes those two preferences back. The setters write straight to the
 * preference object and touch nothing else.
 */
package app.accessibility3

import app.accessibility.AccessibilityConfiguration
import app.accessibility.AccessibilityProvider
import app.settings.AccessibilityPreferences
import app.settings.AccessibilitySettingsSource

class AccessibilityStateRepository(
    private val accessibilityModeProvider: AccessibilityProvider,
    private val indoorMapPersistence: AccessibilityPreferences
) : AccessibilitySettingsSource {

    /**
     * A failed provider Result passes through unchanged, while mapCatching turns an exception
     * thrown while reading the preferences into a failure.
     */
    override suspend fun loadSettings(): Result<AccessibilityConfiguration> =
        accessibilityModeProvider.provide().mapCatching { isAccessibilityEnabled ->
            AccessibilityConfiguration(
                isAccessibilityModeOn = isAccessibilityEnabled,
                zoomButtonsVisible = indoorMapPersistence.isZoomButtonsEnabled,
                mapPatternsVisible = indoorMapPersistence.isMapPatternsEnabled
            )
        }

    override fun setZoomEnabled(enabled: Boolean) {
        indoorMapPersistence.isZoomButtonsEnabled = enabled
    }

    override fun setPatternsEnabled(enabled: Boolean) {
        indoorMapPersistence.isMapPatternsEnabled = enabled
    }
}
