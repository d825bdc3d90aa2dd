/*
 * Singleton trace reported as "OpenItemSectionsScreen", listed in the debug drawer.
 */
package app.trace

object OpenItemSectionsScreenTrace : PerformanceTrace2("OpenItemSectionsScreen", true)
