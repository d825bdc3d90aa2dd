/*
 * Singleton trace reported as "FetchItemSectionsScreenContent", listed in the debug drawer.
 */
package app.trace

object FetchItemSectionsScreenContentTrace : PerformanceTrace2("FetchItemSectionsScreenContent", true)
