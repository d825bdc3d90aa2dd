/*
 * The enabled flag is fixed to false and read-only, so every instance reports false.
 */
package app.resources2

class FeatureFlags {
    val enabled: Boolean = false
}
