/*
 * Singleton trace reported as "RenderFavoriteListScreenContent", listed in the debug drawer.
 */
package app.trace

object RenderFavoriteListScreenContentTrace : PerformanceTrace2("RenderFavoriteListScreenContent", true)
