/*
 * Singleton trace reported as "AppRefresh_InstanceUpgrade", listed in the debug drawer.
 */
package app.trace

object AppRefreshInstanceUpgradeTrace : PerformanceTrace2("AppRefresh_InstanceUpgrade", true)
