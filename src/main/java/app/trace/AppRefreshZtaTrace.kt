/*
 * Singleton trace reported as "AppRefresh_ZTA", listed in the debug drawer.
 */
package app.trace

object AppRefreshZtaTrace : PerformanceTrace2("AppRefresh_ZTA", true)
