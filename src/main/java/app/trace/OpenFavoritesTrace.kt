/*
 * Singleton trace reported as "OpenFavorites", listed in the debug drawer.
 */
package app.trace

object OpenFavoritesTrace : PerformanceTrace2("OpenFavorites", true)
