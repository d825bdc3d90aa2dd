/*
 * Settings read by the input form: the UTC flag and the time-format flag.
 */
package app.settings.props

interface InputFormPropertyProvider: UtcSettings, TimeFormatSettings
