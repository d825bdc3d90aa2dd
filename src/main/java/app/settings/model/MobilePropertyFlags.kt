package app.settings.model

/**
 * The display flags derived from the instance's mobile properties, given in the order of
 * MobilePropertiesEntity. Without properties (all null): no legacy mode, UTC on, compact layout,
 * no dividers, the instance's time format.
 */
class MobilePropertyFlags(
    enableForLegacyEntities: Boolean? = null,
    disableUTC: Boolean? = null,
    useLegacyFilter: Boolean? = null,
    useLegacyHeader: Boolean? = null,
    disableForceFullTimezoneLoadOnFormScroll: Boolean? = null,
    recordScreenDetailsShowSeconds: Boolean = false,
) {
    val legacyMode: Boolean = enableForLegacyEntities == true

    val utcEnabled: Boolean = disableUTC != true

    /** The legacy list filter draws dividers between its rows. */
    val showDividers: Boolean = useLegacyFilter == true

    /** The legacy header is the full-height one, so the compact layout is off with it. */
    val compactMode: Boolean = useLegacyHeader != true

    /** Without the forced full time zone load, times follow the device's format. */
    val honorDeviceTimeFormat: Boolean = disableForceFullTimezoneLoadOnFormScroll == true

    /** The record screen's details show seconds only when the instance asks for them. */
    val showSeconds: Boolean = recordScreenDetailsShowSeconds
}
