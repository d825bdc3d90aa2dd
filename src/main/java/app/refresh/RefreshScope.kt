package app.refresh

import app.refreshscope.RefreshScopeOption
import java.util.Locale

/**
 * Represents the scope of the refresh operation.
 */
sealed class RefreshScope {

    /**
     * Represents the current tab scope.
     */
    object CurrentTabScope : RefreshScope()

    /**
     * Represents the all tabs scope.
     */
    object AllTabsScope : RefreshScope()

    /**
     * Represents the none scope.
     */
    object NoneScope : RefreshScope()

    companion object {
        /**
         * Uppercasing with Locale.ROOT keeps matching independent of the device locale. Any other
         * string, including an empty one, throws IllegalArgumentException.
         */
        fun fromString(mobileUiRefreshScope: String): RefreshScope {
            return when (mobileUiRefreshScope.uppercase(Locale.ROOT)) {
                RefreshScopeOption.NONE.key() -> NoneScope
                RefreshScopeOption.CURRENT_TAB.key() -> CurrentTabScope
                RefreshScopeOption.ALL_TABS.key() -> AllTabsScope
                else -> throw IllegalArgumentException("Unsupported Refresh Scope String: $mobileUiRefreshScope")
            }
        }
    }
}
