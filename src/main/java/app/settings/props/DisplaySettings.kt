/*
 * Adds a divider-visibility flag to the time-format and UTC settings.
 */
package app.settings.props

interface DisplaySettings : TimeFormatSettings, UtcSettings {
    fun isShowDividers(): Boolean
}
