/*
 * Combines the settings interfaces and the entity updater into one provider contract, which
 * MobilePropertiesStore implements.
 */
package app.settings.props

interface MobilePropertyProvider :
    DisplaySettings,
    CompactModeSettings,
    LegacyModeSettings,
    InputFormPropertyProvider,
    FilterPropertyProvider,
    ToggleSettings,
    ExtraTimeSettings,
    EntityUpdater
