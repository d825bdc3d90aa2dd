/*
 * Exposes one read-only flag, isEnabled, for implementations to report their state.
 */
package app.servicenow

interface Toggle {
    val isEnabled: Boolean
}
