/*
 * Contract for a single on/off feature switch.
 */
package app.browser2

interface FeatureFlag {
    fun isEnabled(): Boolean
}
