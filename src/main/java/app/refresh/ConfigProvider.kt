/*
 * Gives read access to the refresh configuration currently in force.
 */
package app.refresh

interface ConfigProvider {
    val currentConfig: RefreshConfig
}
