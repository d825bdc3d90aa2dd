/*
 * Singleton trace reported as "FetchAllFavorites", listed in the debug drawer.
 */
package app.trace

object FetchAllFavoritesTrace : PerformanceTrace2("FetchAllFavorites", true)
