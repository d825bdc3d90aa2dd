/*
 * Reports the feature as always disabled; setEnabled and clear do nothing.
 */
package app.toggle

internal class FeatureToggle constructor() {
    val isEnabled: Boolean
        get() {
            return false
        }

    fun setEnabled(isEnabled: Boolean) {
    }

    fun clear() {
    }
}
