/*
 * Singleton trace reported as "SelectThemeVariant", listed in the debug drawer.
 */
package app.trace

object SelectThemeVariantTrace : PerformanceTrace2("SelectThemeVariant", true)
