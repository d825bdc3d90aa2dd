/*
 * Exposes only the time-format flag, under its own interface name.
 */
package app.settings.props

interface ExtraTimeSettings : TimeFormatSettings
