/*
 * Loads the accessibility configuration asynchronously as a Result and sets the pattern and zoom
 * toggles.
 */
package app.settings

import app.accessibility.AccessibilityConfiguration

interface AccessibilitySettingsSource {

    suspend fun loadSettings(): Result<AccessibilityConfiguration>

    fun setPatternsEnabled(enabled: Boolean)

    fun setZoomEnabled(enabled: Boolean)
}
