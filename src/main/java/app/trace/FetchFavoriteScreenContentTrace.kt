/*
 * Singleton trace reported as "FetchFavoriteScreenContent", listed in the debug drawer.
 */
package app.trace

object FetchFavoriteScreenContentTrace : PerformanceTrace2("FetchFavoriteScreenContent", true)
