package app.settings.props

/**
 * The settings that the list filters read.
 */
interface FilterPropertyProvider : TimeFormatSettings
