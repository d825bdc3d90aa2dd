package app.settings.props

/**
 * Legacy mode flag, bundled with the UTC and time format settings.
 */
interface LegacyModeSettings: UtcSettings, TimeFormatSettings {
    fun isLegacyMode(): Boolean

    /** Whether the record screen's details show times with seconds. */
    fun shouldShowSeconds(): Boolean
}
