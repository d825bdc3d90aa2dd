/*
 * FeatureFlag whose isEnabled always returns false, so the feature stays off.
 */
package app.browser2

class NoFeatureFlag : FeatureFlag {
    override fun isEnabled(): Boolean {
        return false
    }
}
