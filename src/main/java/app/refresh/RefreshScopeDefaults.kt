/*
 * Supplies the fallback refresh scope, which is always AllTabsScope.
 */
package app.refresh

object RefreshScopeDefaults {

    private val defaultScope = RefreshScope.AllTabsScope

    fun getDefaultScope() = defaultScope
}
