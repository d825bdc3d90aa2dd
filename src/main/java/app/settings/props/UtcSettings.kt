/*
 * Base contract with one flag, which CalendarFactory uses to choose UTC or the default zone.
 */
package app.settings.props

interface UtcSettings {
    fun isUtcEnabled(): Boolean
}
