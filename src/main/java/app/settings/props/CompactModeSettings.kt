/*
 * Adds a compact-mode flag to the UTC and time-format settings.
 */
package app.settings.props

interface CompactModeSettings : UtcSettings, TimeFormatSettings {
    fun isCompactMode(): Boolean
}
