/*
 * Pairs a tab's id with its screen change observer and the ALP screen for that id, and builds the
 * set of these models from a tab diff result. Equality covers id, observer and screen, so
 * duplicate pairs collapse when the list is turned into a set.
 */
package id

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarState
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabDiffer
import navigation.ScreenChangeObserver
import refresh.RefreshFailure

class TabNavigationModel(
    private val id: String,
    val screenChangeObserver: ScreenChangeObserver,
    val alp: Screen.AlpScreen,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is TabNavigationModel -> {
                this.id == other.id &&
                        this.screenChangeObserver == other.screenChangeObserver &&
                        this.alp == other.alp
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + screenChangeObserver.hashCode()
        result = 31 * result + alp.hashCode()
        return result
    }

    override fun toString(): String =
        "TabNavigationModel(id=$id, screenChangeObserver=$screenChangeObserver, alp=$alp)"

    /** A selection of the tab bar: the selected position (-1 for none) and its tab's id among the bar's ids. */
    class SelectionEvent(val selectedIndex: Int, val tabIds: List<String>) {
        /**
         * Returns null when selectedIndex is -1 or otherwise outside tabIds; with index 2 and ids
         * [a, b], the result is null.
         */
        val selectedTabId: String?
            get() = tabIds.getOrNull(selectedIndex)

        companion object {
            // Exposes of to Java callers as a static method. A tab with a null id is listed as an
            // empty string, which keeps positions aligned with selectedIndex.
            @JvmStatic
            fun of(snapshot: TabBarState.Snapshot) = SelectionEvent(snapshot.selectedIndex, snapshot.tabPairs.map { it.first.id.orEmpty() })
        }
    }

    companion object TabModelFactory {
        private fun createModel(id: String, screenChangeObserver: ScreenChangeObserver) =
            TabNavigationModel(id, screenChangeObserver, Screen.AlpScreen(id))

        fun fromTabDiff(tabDiffResult: TabDiffer.Result): Set<TabNavigationModel> {
            // A single tab without an analytics sys id throws MissingAlpId and aborts the whole
            // conversion, so no partial set is returned.
            return tabDiffResult.tabObserverPairs.map { (tabId, screenChangeObserver) ->
                createModel(
                    // A tab without an analytics sys id cannot be mapped to an ALP screen
                    tabId.analyticsTabSysId
                        ?: throw RefreshFailure.MissingAlpId,
                    screenChangeObserver
                )
            }.toSet()
        }
    }
}
